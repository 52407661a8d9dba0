// Stand-in for Minecraft 1.20.1's IntegratedServer (class_1132), not the game's code: a
// singleplayer world known by its level name.
package net.minecraft;

public class class_1132 {
	private final String levelName;

	public class_1132(final String levelName) {
		this.levelName = levelName;
	}

	public class_5219 method_27728() {
		return () -> levelName;
	}
}
