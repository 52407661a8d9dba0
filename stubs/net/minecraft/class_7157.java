// Stand-in for Minecraft 1.20.1's CommandRegistryAccess (class_7157), not the game's code: handed
// to command registration, used by no client command here.
package net.minecraft;

public class class_7157 {
}
