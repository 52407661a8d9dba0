// Stand-in for Minecraft 1.20.1's start (net.minecraft.client.main.Main) together with Fabric
// Loader's entrypoint loading, not their code. It creates the client, starts each class named under
// entrypoints.client in fabric.mod.json, fires the client command registration once, then plays
// what a player does, one action a line from standard input, and prints what follows.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientCommandRegistrationEvent.ClientCommandSourceStack;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1132;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_642;
import net.minecraft.class_746;
import net.minecraft.class_7157;

public final class Main {
	private final class_310 client = new class_310(427, 240);
	private final CommandDispatcher<ClientCommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final PrintStream out;
	private int mouseX;
	private int mouseY;

	public Main(final PrintStream out) throws IOException, ReflectiveOperationException {
		this.out = out;
		// Reads only the first fabric.mod.json on the classpath and only plain class-name entries,
		// where Fabric Loader reads every mod's and also accepts objects and method or field
		// references.
		try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			for (final JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
				.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
			}
		}
		// Fires once at start; the game registers client commands on each world or server join.
		ClientCommandRegistrationEvent.EVENT.invoker().register(dispatcher, new class_7157());
	}

	public static void main(final String[] args) throws IOException, ReflectiveOperationException {
		// The game logs at info to standard output, whatever level Maven's own logging was given.
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
		final Main game = new Main(System.out);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			game.run(line);
		}
	}

	/** Plays each line as one action of the player. */
	public void run(final String... lines) {
		for (final String line : lines) {
			final class_437 screenBefore = client.field_1755;
			out.println("> " + line);
			try {
				act(line.trim().split("\\s+", 2));
			} catch (Exception exception) {
				out.println("error: " + exception);
			}
			if (client.field_1755 != screenBefore) {
				out.println("screen: " + (client.field_1755 == null ? "none" : client.field_1755));
			}
		}
	}

	private void act(final String[] action) throws Exception {
		final String rest = action.length > 1 ? action[1] : "";
		final String[] words = rest.split("\\s+");
		switch (action[0]) {
			case "world" -> join(new class_1132(rest), null);
			case "server" -> join(null, new class_642(words[0], words[1]));
			case "slot" -> player().method_31548().setStack(Integer.parseInt(words[0]),
				new class_1799(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1));
			case "pos" -> {
				player().blockPos = new class_2338(Integer.parseInt(words[0]), Integer.parseInt(words[1]), Integer.parseInt(words[2]));
				if (words.length > 3) {
					player().world = new class_1937(class_2960.parse(words[3]));
				}
			}
			case "xp" -> {
				player().field_7520 = Integer.parseInt(words[0]);
				player().field_7495 = Integer.parseInt(words[1]);
			}
			case "die" -> {
				// The dead player's inventory drops, so it is empty from here on.
				player().dead = true;
				player().deathMessage = class_2561.method_43470(rest);
				// The keepInventory game rule, which keeps the inventory in the game, is not
				// modelled.
				player().method_31548().clear();
			}
			case "respawn" -> player().dead = false;
			case "tick" -> {
				for (int tick = rest.isEmpty() ? 1 : Integer.parseInt(rest); tick > 0; tick--) {
					// Ticks run only when asked, not twenty times a second as in the game.
					ClientTickEvent.CLIENT_POST.invoker().tick(client);
				}
			}
			// Presses every registered mapping at once, where a real key press counts only for
			// bindings to that key.
			case "key" -> KeyMappingRegistry.MAPPINGS.forEach(class_304::press);
			case "command" -> dispatcher.execute(rest, new ClientCommandSourceStack() { });
			case "click" -> {
				mouseX = Integer.parseInt(words[0]);
				mouseY = Integer.parseInt(words[1]);
				screen().method_25402(mouseX, mouseY, 0);
			}
			case "scroll" -> screen().method_25401(mouseX, mouseY, Double.parseDouble(rest));
			case "press" -> screen().method_25404(Integer.parseInt(rest), 0, 0);
			case "render" -> render(new File(rest));
			case "clipboard" -> out.println("clipboard: " + client.field_1774.getClipboard());
			default -> throw new IllegalArgumentException("unknown action " + action[0]);
		}
	}

	private void join(final class_1132 world, final class_642 server) {
		client.method_1507(null);
		client.integratedServer = world;
		client.serverEntry = server;
		client.field_1724 = new class_746();
	}

	private class_746 player() {
		if (client.field_1724 == null) {
			throw new IllegalStateException("not in a world: join one with world or server");
		}
		return client.field_1724;
	}

	private class_437 screen() {
		if (client.field_1755 == null) {
			throw new IllegalStateException("no screen is open");
		}
		return client.field_1755;
	}

	/** Draws the open screen into a PNG, each GUI pixel 2 pixels wide. */
	private void render(final File file) throws IOException {
		final BufferedImage image = new BufferedImage(client.guiWidth * 2, client.guiHeight * 2, BufferedImage.TYPE_INT_RGB);
		screen().renderWithTooltip(new class_332(image, 2), mouseX, mouseY);
		ImageIO.write(image, "png", file);
		out.println("rendered " + file);
	}
}
