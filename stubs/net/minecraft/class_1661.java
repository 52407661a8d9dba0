// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661), not the game's code: 41 stacks,
// 0-8 hotbar, 9-35 main, 36-39 armor feet to head, 40 offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] stacks = new class_1799[41];

	public class_1661() {
		clear();
	}

	/**
	 * A slot outside 0-40 throws here; the game returns the empty stack.
	 */
	public class_1799 method_5438(final int slot) {
		return stacks[slot];
	}

	/** Host side: puts a stack into a slot. */
	public void setStack(final int slot, final class_1799 stack) {
		stacks[slot] = stack;
	}

	/** Host side: empties every slot, as dropping the inventory on death does. */
	public void clear() {
		Arrays.fill(stacks, class_1799.field_8037);
	}
}
