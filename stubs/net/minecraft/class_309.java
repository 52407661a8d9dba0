// Stand-in for Minecraft 1.20.1's Keyboard (class_309), not the game's code: keeps the clipboard.
package net.minecraft;

public class class_309 {
	private String clipboard = "";

	public void method_1455(final String text) {
		clipboard = text;
	}

	/** Host side: what the clipboard holds. */
	public String getClipboard() {
		return clipboard;
	}
}
