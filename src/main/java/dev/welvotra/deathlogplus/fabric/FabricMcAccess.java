/*
 * Gives the platform-neutral client code its game calls on Fabric: screens, a key mapping, the
 * dimension id, the clipboard, and turning inventory stacks into ItemSlot text and back. The
 * inventory walk itself is left to InventoryCollector; this class only says how one stack becomes
 * text.
 */
package dev.welvotra.deathlogplus.fabric;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.welvotra.deathlogplus.ItemSlot;
import dev.welvotra.deathlogplus.client.InventoryCollector;
import dev.welvotra.deathlogplus.client.McAccess;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;

/**
 * The game's calls on Fabric, by their intermediary names.
 */
public final class FabricMcAccess implements McAccess {
	/** GLFW's J, a key that vanilla leaves free. */
	static final int DEFAULT_KEY_CODE = 74;
	static final String KEY_CATEGORY = "key.categories.deathlogplus";

	@Override
	public class_437 getCurrentScreen(final class_310 minecraft) {
		return minecraft.field_1755;
	}

	@Override
	public void openScreen(final class_310 minecraft, final class_437 screen) {
		minecraft.method_1507(screen);
	}

	@Override
	public class_304 createAndGetKeyMapping(final String translationKey) {
		// Every mapping made here starts on DEFAULT_KEY_CODE in the mod's own category; only the
		// translation key differs.
		return new class_304(translationKey, DEFAULT_KEY_CODE, KEY_CATEGORY);
	}

	@Override
	public String getDimensionId(final class_746 player) {
		return player.method_37908().method_27983().method_29177().toString();
	}

	@Override
	public List<ItemSlot> collectInventory(final class_746 player) {
		// InventoryCollector supplies each stack with its group and its index in that group, and
		// the stack is written into a new compound and stored as that compound's text.
		return InventoryCollector.collect(player,
			(stack, id, group) -> new ItemSlot(group, id, stack.method_7953(new class_2487()).toString()));
	}

	@Override
	public class_1799 deserializeSlot(final ItemSlot slot) {
		try {
			// Text that does not parse gives class_1799.field_8037 instead of an exception, so the
			// caller gets a stack for every slot.
			return class_1799.method_7915(class_2522.method_10718(slot.nbt()));
		} catch (CommandSyntaxException exception) {
			return class_1799.field_8037;
		}
	}

	@Override
	public void setClipboard(final class_310 minecraft, final String text) {
		minecraft.field_1774.method_1455(text);
	}
}
