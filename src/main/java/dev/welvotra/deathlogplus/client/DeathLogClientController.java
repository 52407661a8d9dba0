/*
 * Watches the client each tick to record deaths and to open the Death Log screen.
 * runClientTickSafely wraps the tick logic. That logic keeps an inventory snapshot taken while the
 * player is alive. When the dead flag goes from false to true, it builds a DeathRecord from that
 * snapshot and from ClientContextResolver, then hands it to DeathStorage. The screen opens either
 * when the key is pressed or when a command sets a pending flag. The flag is consumed on a later
 * tick, once McAccess reports no current screen.
 */
package dev.welvotra.deathlogplus.client;

import dev.welvotra.deathlogplus.DeathRecord;
import dev.welvotra.deathlogplus.DeathStorage;
import dev.welvotra.deathlogplus.ItemSlot;
import dev.welvotra.deathlogplus.client.screen.DeathLogScreen;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Consumer;

import lombok.Getter;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.slf4j.Logger;

public final class DeathLogClientController {
	/**
	 * Formats in 24-hour time, for example "2000-01-02 13:04:05".
	 */
	static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Translation key for the open-Death-Log keybinding. */
	static final String OPEN_KEY_TRANSLATION = "key.deathlogplus.open_death_log";

	private final McAccess mc;
	private final Logger logger;
	/**
	 * May be null if McAccess returns none; every use checks for null first.
	 */
	private final class_304 openDeathLogKey;
	@Getter
	private final DeathLogCommandActions commandActions;

	/**
	 * Edge detector, so each death is recorded once and not on every tick spent dead.
	 */
	private boolean wasDeadLastTick;
	/**
	 * Set by command actions and cleared only by the tick that opens the screen.
	 */
	private boolean pendingDeathScreenOpen;
	/**
	 * Snapshot from the most recent tick on which the player was not dead.
	 */
	private List<ItemSlot> lastAliveInventory = List.of();

	public DeathLogClientController(final McAccess mc, final Logger logger) {
		this.mc = mc;
		this.logger = logger;
		this.openDeathLogKey = mc.createAndGetKeyMapping(OPEN_KEY_TRANSLATION);
		// Commands only queue the open; they never open the screen directly.
		this.commandActions = new DeathLogCommandActions(this::queueDeathScreenOpen);
	}

	public void registerKeyMappings(final Consumer<class_304> registrar) {
		if (this.openDeathLogKey != null) {
			registrar.accept(this.openDeathLogKey);
		}
	}

	/**
	 * Catches Throwable so a failure is logged instead of escaping the tick callback. Any state
	 * updates after the failing step are skipped for that tick.
	 */
	public void runClientTickSafely(final class_310 minecraft) {
		try {
			runClientTick(minecraft);
		} catch (Throwable error) {
			logger.error("DeathLogPlus client tick failed", error);
		}
	}

	private void runClientTick(final class_310 minecraft) {
		final class_746 player = minecraft.field_1724;
		// With no player, the edge state and snapshot are reset, so a stale inventory or dead flag
		// is not carried into the next session.
		if (player == null) {
			wasDeadLastTick = false;
			lastAliveInventory = List.of();
			return;
		}

		// Waits until no screen is showing, so the log screen does not replace one that is already
		// open.
		if (pendingDeathScreenOpen && mc.getCurrentScreen(minecraft) == null) {
			pendingDeathScreenOpen = false;
			openDeathScreen(minecraft);
		}

		if (this.openDeathLogKey != null) {
			// Loops until method_1436 returns false, opening the screen once per queued press.
			while (this.openDeathLogKey.method_1436()) {
				openDeathScreen(minecraft);
			}
		}

		final boolean isDeadNow = player.method_29504();
		// The snapshot is not refreshed on the death tick itself, so the recorded items are the
		// ones from the last live tick.
		if (!isDeadNow) {
			lastAliveInventory = mc.collectInventory(player);
		}

		// Must run after the snapshot step and before wasDeadLastTick is overwritten.
		if (isDeadNow && !wasDeadLastTick) {
			recordDeath(minecraft, player, lastAliveInventory);
		}

		wasDeadLastTick = isDeadNow;
	}

	/**
	 * Callback given to DeathLogCommandActions; its return value is that class's success result.
	 */
	private int queueDeathScreenOpen() {
		pendingDeathScreenOpen = true;
		return DeathLogCommandActions.singleSuccess();
	}

	private void openDeathScreen(final class_310 minecraft) {
		final ClientContextResolver.ContextInfo context = ClientContextResolver.resolve(minecraft);
		mc.openScreen(minecraft, new DeathLogScreen(context, mc));
	}

	private void recordDeath(final class_310 minecraft, final class_746 player, final List<ItemSlot> slots) {
		final ClientContextResolver.ContextInfo context = ClientContextResolver.resolve(minecraft);
		final String cause = player.method_6066().method_5548().getString();
		final String dimension = mc.getDimensionId(player);
		// Position in block coordinates. Dimension D at 10, 64, -3 gives "D @ 10, 64, -3".
		final String location = "%s @ %d, %d, %d".formatted(
			dimension,
			player.method_24515().method_10263(),
			player.method_24515().method_10264(),
			player.method_24515().method_10260());

		// A single timestamp feeds both the millis field and the formatted string, so the two
		// always agree. Formatting uses the system default time zone.
		final long nowMillis = System.currentTimeMillis();
		final String dateTime = DATE_TIME_FORMATTER.format(Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDateTime());

		final DeathRecord record = new DeathRecord(
			nowMillis,
			dateTime,
			cause,
			location,
			player.field_7520,
			player.field_7495,
			context.key(),
			context.label(),
			slots
		);

		DeathStorage.getInstance().addRecord(record);
		logger.info("Death recorded for {}", context.key());
	}

}
