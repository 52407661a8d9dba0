// Stand-in for Minecraft 1.20.1's RegistryKey (class_5321), not the game's code.
package net.minecraft;

public record class_5321(class_2960 method_29177) {
}
