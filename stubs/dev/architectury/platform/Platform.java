// Stand-in for Architectury API 9's Platform, not its code: the game directory is the working
// directory.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
	private Platform() {
	}

	public static Path getConfigFolder() {
		return Path.of("config").toAbsolutePath();
	}
}
