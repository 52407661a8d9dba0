/*
 * Connects a DeathLogClientController to Architectury client hooks. Its key mapping is handed to
 * KeyMappingRegistry. Its exception-guarded tick runs on every post-client tick. On each client
 * command registration event, a command tree is built from its command actions and registered.
 */
package dev.welvotra.deathlogplus.client;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class ArchitecturyClientRegistration {

	public static void registerClientHooks(final DeathLogClientController controller) {
		controller.registerKeyMappings(KeyMappingRegistry::register);
		ClientTickEvent.CLIENT_POST.register(controller::runClientTickSafely);
		ClientCommandRegistrationEvent.EVENT.register((dispatcher, registryAccess) ->
			dispatcher.register(DeathLogCommandTree.createAndGetRootCommand(controller.getCommandActions()))
		);
	}
}
