// Stand-in for Minecraft 1.20.1's Text (class_2561), not the game's code: literal or translatable
// text. A translation is looked up in every assets/<namespace>/lang/en_us.json on the classpath,
// and a key without one shows as the key, as in the game.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2561 {
	private static Map<String, String> translations;

	private final String literal;
	private final String key;
	private final Object[] args;
	private class_124 formatting;

	private class_2561(final String literal, final String key, final Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43470(final String text) {
		return new class_2561(text, null, new Object[0]);
	}

	public static class_2561 method_43471(final String key) {
		return method_43469(key);
	}

	public static class_2561 method_43469(final String key, final Object... args) {
		return new class_2561(null, key, args);
	}

	/**
	 * Keeps only the last formatting; the game's formatted adds to the style, so red and bold can
	 * combine.
	 */
	public class_2561 method_27692(final class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_5481 method_30937() {
		return new class_5481(getString(), formatting);
	}

	public String getString() {
		if (key == null) {
			return literal;
		}
		final String translation = getTranslations().get(key);
		if (translation == null) {
			return key;
		}
		// Uses String.format, so any specifier works and a bad one throws; the game fills only %s
		// and %1$s-style places, showing the raw translation on failure.
		return String.format(translation, Arrays.stream(args)
			.map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)).toArray());
	}

	private static synchronized Map<String, String> getTranslations() {
		if (translations == null) {
			translations = new HashMap<>();
			try {
				for (final URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
					final URI uri = assets.toURI();
					if ("jar".equals(uri.getScheme())) {
						try {
							FileSystems.newFileSystem(uri, Map.of());
						} catch (FileSystemAlreadyExistsException ignored) {
							// Opened for an earlier lookup.
						}
					}
					try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
						for (final Path lang : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
							try (Reader reader = Files.newBufferedReader(lang)) {
								translations.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
							}
						}
					}
				}
			} catch (IOException | URISyntaxException exception) {
				throw new UncheckedIOException(new IOException("Could not read the language files", exception));
			}
		}
		return translations;
	}
}
