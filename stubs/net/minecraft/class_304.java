// Stand-in for Minecraft 1.20.1's KeyBinding (class_304), not the game's code: counts presses.
package net.minecraft;

public class class_304 {
	private final String translationKey;
	private final int code;
	private final String category;
	private int timesPressed;

	public class_304(final String translationKey, final int code, final String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	/** Host side: the player presses the bound key once. */
	public void press() {
		timesPressed++;
	}
}
