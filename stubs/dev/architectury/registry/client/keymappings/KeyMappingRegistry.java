// Stand-in for Architectury API 9's KeyMappingRegistry, not its code: keeps the key mappings that
// the game then reads its key presses into.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyMappingRegistry {
	/** Host side: the mappings registered so far. */
	public static final List<class_304> MAPPINGS = new ArrayList<>();

	private KeyMappingRegistry() {
	}

	public static void register(final class_304 mapping) {
		MAPPINGS.add(mapping);
	}
}
