/*
 * Flattens a player's inventory into ItemSlot entries through a caller-supplied SlotFactory. The
 * list is ordered hotbar, main, armor, then offhand. Each group numbers its ids from 0, and stacks
 * flagged by method_7960 are skipped. Skipped stacks leave gaps, so ids are positions within a
 * group, not list indexes.
 */
package dev.welvotra.deathlogplus.client;

import dev.welvotra.deathlogplus.ItemSlot;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@UtilityClass
public final class InventoryCollector {

	/**
	 * Turns one stack, its position inside its group and the group name into an ItemSlot.
	 */
	public interface SlotFactory {
		ItemSlot toSlot(class_1799 stack, int id, String group);
	}

	public static List<ItemSlot> collect(final class_746 player, final SlotFactory factory) {
		final List<ItemSlot> slots = new ArrayList<>();
		final class_1661 inventory = player.method_31548();

		for (int i = 0; i < 9; i++) {
			final class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) {
				slots.add(factory.toSlot(stack, i, "hotbar"));
			}
		}

		for (int i = 9; i < 36; i++) {
			final class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) {
				// Inventory indexes 9 to 35 are shifted to 0 to 26; index 20 becomes main id 11.
				slots.add(factory.toSlot(stack, i - 9, "main"));
			}
		}

		final class_1304[] armorOrder = {
			class_1304.field_6166,
			class_1304.field_6172,
			class_1304.field_6174,
			class_1304.field_6169
		};
		// Armor ids 0 to 3 follow the order of armorOrder, not the enum's own order.
		for (int i = 0; i < 4; i++) {
			final class_1799 stack = player.method_6118(armorOrder[i]);
			if (!stack.method_7960()) {
				slots.add(factory.toSlot(stack, i, "armor"));
			}
		}

		final class_1799 offhand = player.method_6079();
		if (!offhand.method_7960()) {
			// Offhand always uses id 0.
			slots.add(factory.toSlot(offhand, 0, "offhand"));
		}

		return slots;
	}
}
