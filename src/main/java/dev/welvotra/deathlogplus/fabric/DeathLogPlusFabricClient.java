/*
 * Builds one client controller from the Fabric game calls and a logger named like the storage's,
 * and hands it to the shared registration, which hooks it into the client.
 */
package dev.welvotra.deathlogplus.fabric;

import dev.welvotra.deathlogplus.client.ArchitecturyClientRegistration;
import dev.welvotra.deathlogplus.client.DeathLogClientController;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.LoggerFactory;

/**
 * The mod's client entrypoint, named in fabric.mod.json.
 */
public final class DeathLogPlusFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		final DeathLogClientController controller = new DeathLogClientController(new FabricMcAccess(), LoggerFactory.getLogger("DeathLogPlus"));
		ArchitecturyClientRegistration.registerClientHooks(controller);
	}
}
