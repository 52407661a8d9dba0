// Stand-in for Minecraft 1.20.1's StringNbtReader (class_2522), not the game's code: reads the
// text form of a flat compound of quoted strings and whole numbers.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2522 {
	private final String text;
	private int position;

	private class_2522(final String text) {
		this.text = text;
	}

	/**
	 * Skips no whitespace and reads no lists, nested compounds, single quotes, bare words or
	 * decimals, which the game's reader accepts.
	 */
	public static class_2487 method_10718(final String text) throws CommandSyntaxException {
		final class_2522 reader = new class_2522(text);
		final class_2487 compound = new class_2487();
		reader.expect('{');
		for (boolean first = true; !reader.accept('}'); first = false) {
			if (!first) {
				reader.expect(',');
			}
			final String key = reader.readKey();
			reader.expect(':');
			compound.put(key, reader.peek() == '"' ? reader.readQuoted() : reader.readNumber());
		}
		if (reader.position != text.length()) {
			throw reader.error("Trailing data");
		}
		return compound;
	}

	private char peek() {
		return position < text.length() ? text.charAt(position) : '\0';
	}

	private boolean accept(final char expected) {
		if (peek() != expected) {
			return false;
		}
		position++;
		return true;
	}

	private void expect(final char expected) throws CommandSyntaxException {
		if (!accept(expected)) {
			throw error("Expected '" + expected + "'");
		}
	}

	private String readKey() throws CommandSyntaxException {
		final int start = position;
		while (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0) {
			position++;
		}
		if (start == position) {
			throw error("Expected key");
		}
		return text.substring(start, position);
	}

	private String readQuoted() throws CommandSyntaxException {
		final StringBuilder value = new StringBuilder();
		position++;
		while (!accept('"')) {
			accept('\\');
			if (peek() == '\0') {
				throw error("Unclosed quoted string");
			}
			value.append(text.charAt(position++));
		}
		return value.toString();
	}

	private Object readNumber() throws CommandSyntaxException {
		final int start = position;
		accept('-');
		while (Character.isDigit(peek())) {
			position++;
		}
		try {
			final int value = Integer.parseInt(text.substring(start, position));
			// A byte out of range wraps, 300b giving 44, where the game keeps the token as a
			// string.
			return accept('b') ? (Object) (byte) value : (Object) value;
		} catch (NumberFormatException exception) {
			throw error("Expected value");
		}
	}

	private CommandSyntaxException error(final String message) {
		return new CommandSyntaxException(message + " at position " + position + ": " + text);
	}
}
