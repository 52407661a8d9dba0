// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746), not the game's code: the local
// player's dead flag, death message, position, dimension, experience and inventory.
package net.minecraft;

public class class_746 {
	public int field_7520;
	public int field_7495;
	/** Host side: set by the game as the player moves, dies and respawns. */
	public boolean dead;
	public class_2561 deathMessage = class_2561.method_43470("");
	public class_2338 blockPos = new class_2338(0, 0, 0);
	public class_1937 world = new class_1937(class_2960.parse("minecraft:overworld"));
	private final class_1661 inventory = new class_1661();

	/**
	 * A host flag here; the game's check is health at or below zero.
	 */
	public boolean method_29504() {
		return dead;
	}

	public class_1283 method_6066() {
		return () -> deathMessage;
	}

	public class_2338 method_24515() {
		return blockPos;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	/** Armor is kept in inventory slots 36 (feet) to 39 (head). */
	public class_1799 method_6118(final class_1304 slot) {
		return inventory.method_5438(36 + slot.ordinal());
	}

	public class_1799 method_6079() {
		return inventory.method_5438(40);
	}
}
