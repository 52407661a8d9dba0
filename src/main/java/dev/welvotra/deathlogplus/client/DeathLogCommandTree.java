/*
 * Builds the root of the client command tree as a literal with no arguments, so registering it is
 * left to the caller.
 */
package dev.welvotra.deathlogplus.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent.ClientCommandSourceStack;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class DeathLogCommandTree {
	/** The client command {@code /deathlog}, which opens the Death Log. */
	public static LiteralArgumentBuilder<ClientCommandSourceStack> createAndGetRootCommand(final DeathLogCommandActions actions) {
		// Whatever openDeathLog returns is the command's result.
		return LiteralArgumentBuilder.<ClientCommandSourceStack>literal("deathlog")
			.executes(context -> actions.openDeathLog());
	}
}
