/*
 * Checks the key and label built for each kind of session: a singleplayer world, a server entry, a
 * server entry with a blank name and no address, and neither.
 */
package dev.welvotra.deathlogplus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_642;

import org.junit.jupiter.api.Test;

class ClientContextResolverTest {
	private final class_310 client = new class_310(427, 240);

	@Test
	void singleplayerWorldServerAndNeitherEachGetTheirContext() {
		client.integratedServer = new class_1132("My World");
		assertEquals(new ClientContextResolver.ContextInfo("singleplayer:my world", "Singleplayer: My World"),
			ClientContextResolver.resolve(client));

		client.integratedServer = null;
		// The key trims and lowercases the address; the label keeps its case and puts the entry's
		// name first.
		client.serverEntry = new class_642("Hub", " Play.Example.org ");
		assertEquals(new ClientContextResolver.ContextInfo("server:play.example.org", "Server: Hub (Play.Example.org)"),
			ClientContextResolver.resolve(client));
		// A blank name and a null address fall back to unknown.
		client.serverEntry = new class_642(" ", null);
		assertEquals(new ClientContextResolver.ContextInfo("server:unknown", "Server: unknown"),
			ClientContextResolver.resolve(client));

		// With no world and no server entry, the context is the offline one.
		client.serverEntry = null;
		assertEquals(new ClientContextResolver.ContextInfo("unknown:offline", "Unknown / Offline"),
			ClientContextResolver.resolve(client));
	}
}
