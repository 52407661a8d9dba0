/*
 * Builds a storage key and a display label for the place the client is playing. It tries three
 * cases in order: a singleplayer world, then the current server entry, then a fixed
 * "unknown:offline" fallback. Keys are lowercased with Locale.ROOT so they compare the same under
 * any locale, while labels keep the original casing.
 */
package dev.welvotra.deathlogplus.client;

import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_642;

public final class ClientContextResolver {

	private ClientContextResolver() {}

	public static ContextInfo resolve(final class_310 minecraft) {
		// Both checks must pass; if method_1576() is null, resolution falls through to the server
		// branch. For a world named "My World", the key is "singleplayer:my world" and the label
		// is "Singleplayer: My World".
		if (minecraft.method_1496() && minecraft.method_1576() != null) {
			final String worldName = minecraft.method_1576().method_27728().method_150();
			final String key = "singleplayer:" + worldName.toLowerCase(Locale.ROOT);
			final String label = "Singleplayer: " + worldName;
			return new ContextInfo(key, label);
		}

		final class_642 serverData = minecraft.method_1558();
		if (serverData != null) {
			// A null address becomes "unknown". Otherwise the address is trimmed, but the name is
			// not.
			final String ip = serverData.field_3761 == null ? "unknown" : serverData.field_3761.trim();
			final String key = "server:" + ip.toLowerCase(Locale.ROOT);
			// A null or blank name makes the label show only the address. A name "Hub" with
			// address A gives "Server: Hub (A)".
			final String name = (serverData.field_3752 == null || serverData.field_3752.isBlank()) ? ip : (serverData.field_3752 + " (" + ip + ")");
			final String label = "Server: " + name;
			return new ContextInfo(key, label);
		}

		return new ContextInfo("unknown:offline", "Unknown / Offline");
	}

	public record ContextInfo(String key, String label) {
	}
}
