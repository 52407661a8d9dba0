// Stand-in for Minecraft 1.20.1's World (class_1937), not the game's code: a dimension.
package net.minecraft;

public class class_1937 {
	private final class_5321 registryKey;

	public class_1937(final class_2960 dimension) {
		this.registryKey = new class_5321(dimension);
	}

	public class_5321 method_27983() {
		return registryKey;
	}
}
