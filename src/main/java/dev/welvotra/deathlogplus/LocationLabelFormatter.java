/*
 * Turns a raw location text into a readable label by rewriting only the dimension part before the
 * separator and keeping the rest.
 */
package dev.welvotra.deathlogplus;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class LocationLabelFormatter {
	private static final String SEPARATOR = " @ ";

	/**
	 * Shows a location such as {@code minecraft:the_nether @ 12, 64, -3} as
	 * {@code The Nether @ 12, 64, -3}. A text without the separator is returned as it is.
	 */
	public static String formatLocationLabel(final String location) {
		final int separator = location.indexOf(SEPARATOR);
		if (separator < 0) {
			return location;
		}
		final String dimension = location.substring(0, separator);
		// With no colon, indexOf gives -1, so the whole dimension text is used.
		final String path = dimension.substring(dimension.indexOf(':') + 1);
		// For the_nether, split gives the and nether, which become The Nether. Empty pieces from
		// doubled underscores are dropped, so substring(0, 1) never meets an empty word.
		final String name = Arrays.stream(path.split("_"))
			.filter(word -> !word.isEmpty())
			.map(word -> word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1))
			.collect(Collectors.joining(" "));
		return name + location.substring(separator);
	}
}
