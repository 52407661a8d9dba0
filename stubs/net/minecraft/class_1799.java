// Stand-in for Minecraft 1.20.1's ItemStack (class_1799), not the game's code: an item id and a
// count, written to and read from NBT as the game does.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799("minecraft:air", 0);

	private final String itemId;
	private final int count;

	public class_1799(final String itemId, final int count) {
		this.itemId = itemId;
		this.count = count;
	}

	public boolean method_7960() {
		return count <= 0 || "minecraft:air".equals(itemId);
	}

	public class_2487 method_7953(final class_2487 nbt) {
		nbt.put("id", itemId);
		nbt.put("Count", (byte) count);
		return nbt;
	}

	/**
	 * Keeps an id that names no item, where the game reads it as air and gives an empty stack.
	 */
	public static class_1799 method_7915(final class_2487 nbt) {
		return nbt.get("id") instanceof String id && nbt.get("Count") instanceof Number count
			? new class_1799(id, count.intValue()) : field_8037;
	}

	/** Host side: the item's id, its name's translation key and the count. */
	public String getItemId() {
		return itemId;
	}

	public String getTranslationKey() {
		final class_2960 id = class_2960.parse(itemId);
		return "item." + id.namespace() + "." + id.path();
	}

	public int getCount() {
		return count;
	}
}
