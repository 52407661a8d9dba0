// Stand-in for Minecraft 1.20.1's BlockPos (class_2338), not the game's code.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
}
