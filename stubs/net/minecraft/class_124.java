// Stand-in for Minecraft 1.20.1's Formatting (class_124), not the game's code: the one color the
// mod uses.
package net.minecraft;

public enum class_124 {
	field_1061(0xFFFF5555);

	/** Host side: the text color, ARGB. */
	public final int color;

	class_124(final int color) {
		this.color = color;
	}
}
