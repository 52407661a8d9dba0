// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310), not the game's code: one client
// that holds the player, the open screen, the keyboard, the GUI size and what is being played.
package net.minecraft;

public class class_310 {
	private static class_310 instance;

	public class_746 field_1724;
	public class_437 field_1755;
	public final class_309 field_1774 = new class_309();
	/** Host side: the scaled GUI size, and the singleplayer world or the server joined. */
	public final int guiWidth;
	public final int guiHeight;
	public class_1132 integratedServer;
	public class_642 serverEntry;

	public class_310(final int guiWidth, final int guiHeight) {
		this.guiWidth = guiWidth;
		this.guiHeight = guiHeight;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public boolean method_1496() {
		return integratedServer != null;
	}

	public class_1132 method_1576() {
		return integratedServer;
	}

	public class_642 method_1558() {
		return serverEntry;
	}

	/**
	 * Null leaves no screen; the game shows the title screen without a world, the death screen
	 * when dead.
	 */
	public void method_1507(final class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, guiWidth, guiHeight);
		}
	}
}
