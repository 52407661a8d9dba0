// Stand-in for Minecraft 1.20.1's Identifier (class_2960), not the game's code.
package net.minecraft;

public record class_2960(String namespace, String path) {
	/** Host side: reads {@code namespace:path}; a bare path is in the minecraft namespace. */
	public static class_2960 parse(final String id) {
		final int colon = id.indexOf(':');
		// Checks no characters, which the game's Identifier rejects with an exception.
		return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
