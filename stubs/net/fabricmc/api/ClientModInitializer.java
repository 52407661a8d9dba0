// Stand-in for Fabric Loader's ClientModInitializer, not its code: the class named under
// entrypoints.client in fabric.mod.json, created and called when the game starts.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
