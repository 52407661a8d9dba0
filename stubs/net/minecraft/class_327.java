// Stand-in for Minecraft 1.20.1's TextRenderer (class_327), not the game's code: every character
// is 6 pixels wide and a line 9 high.
package net.minecraft;

public class class_327 {
	private static final int CHAR_WIDTH = 6;

	public int method_1727(final String text) {
		return text.length() * CHAR_WIDTH;
	}

	public int method_27525(final class_2561 text) {
		return method_1727(text.getString());
	}

	public String method_27523(final String text, final int maxWidth) {
		return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth) / CHAR_WIDTH));
	}
}
