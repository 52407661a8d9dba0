// Stand-in for Minecraft 1.20.1's DamageTracker (class_1283), not the game's code.
package net.minecraft;

public interface class_1283 {
	class_2561 method_5548();
}
