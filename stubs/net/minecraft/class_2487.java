// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487), not the game's code: named strings and
// numbers, whose text form class_2522 reads back.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class class_2487 {
	private final Map<String, Object> values = new TreeMap<>();

	void put(final String key, final Object value) {
		values.put(key, value);
	}

	Object get(final String key) {
		return values.get(key);
	}

	/**
	 * Always double-quotes strings and never quotes keys, unlike the game, which may do either.
	 */
	@Override
	public String toString() {
		return values.entrySet().stream()
			.map(entry -> entry.getKey() + ":" + format(entry.getValue()))
			.collect(Collectors.joining(",", "{", "}"));
	}

	private static String format(final Object value) {
		if (value instanceof String text) {
			return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		}
		return value instanceof Byte ? value + "b" : String.valueOf(value);
	}
}
