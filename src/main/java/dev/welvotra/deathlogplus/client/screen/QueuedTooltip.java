/*
 * Mutable holder for at most one pending tooltip, either an item stack or a text, plus its mouse
 * position. Each setter clears the other kind.
 */
package dev.welvotra.deathlogplus.client.screen;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

@Getter
@NoArgsConstructor
public final class QueuedTooltip {
	private class_1799 itemStack;
	private class_2561 text;
	private int mouseX;
	private int mouseY;

	/**
	 * Clears the content only; the last mouse coordinates stay in place.
	 */
	public void clearQueuedTooltip() {
		itemStack = null;
		text = null;
	}

	public void setItemTooltip(final class_1799 itemStack, final int mouseX, final int mouseY) {
		this.itemStack = itemStack;
		this.text = null;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	public void setTextTooltip(final class_2561 text, final int mouseX, final int mouseY) {
		this.text = text;
		this.itemStack = null;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

}
