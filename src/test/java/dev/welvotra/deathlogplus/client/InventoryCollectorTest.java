/*
 * Checks how InventoryCollector numbers and groups slots, using a converter that keeps only the
 * item id so the result is easy to compare.
 */
package dev.welvotra.deathlogplus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.deathlogplus.ItemSlot;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class InventoryCollectorTest {
	@Test
	void idsRestartInEachGroupAndEmptySlotsAreSkipped() {
		final class_746 player = new class_746();
		// Fills the first and last slot of each range and leaves the rest empty. Slots 0 to 8
		// become hotbar 0 to 8, 9 to 35 become main 0 to 26, 36 to 39 become armor 0 to 3, and 40
		// becomes offhand 0.
		for (final int slot : new int[] { 0, 8, 9, 35, 36, 39, 40 }) {
			player.method_31548().setStack(slot, new class_1799("minecraft:item_" + slot, 1));
		}

		final List<ItemSlot> slots = InventoryCollector.collect(player,
			(stack, id, group) -> new ItemSlot(group, id, stack.getItemId()));

		assertEquals(List.of(
			new ItemSlot("hotbar", 0, "minecraft:item_0"),
			new ItemSlot("hotbar", 8, "minecraft:item_8"),
			new ItemSlot("main", 0, "minecraft:item_9"),
			new ItemSlot("main", 26, "minecraft:item_35"),
			new ItemSlot("armor", 0, "minecraft:item_36"),
			new ItemSlot("armor", 3, "minecraft:item_39"),
			new ItemSlot("offhand", 0, "minecraft:item_40")), slots);
	}
}
