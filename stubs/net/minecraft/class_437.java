// Stand-in for Minecraft 1.20.1's Screen (class_437), not the game's code: holds its size and its
// buttons, draws them and offers them clicks, and keeps the tooltip for the host to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public class_310 field_22787;
	public class_327 field_22793;
	public int field_22789;
	public int field_22790;
	private final class_2561 title;
	private final List<class_4185> children = new ArrayList<>();
	private List<class_5481> tooltip;

	protected class_437(final class_2561 title) {
		this.title = title;
	}

	public void method_25423(final class_310 client, final int width, final int height) {
		field_22787 = client;
		field_22793 = new class_327();
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_4185> T method_37063(final T child) {
		children.add(child);
		return child;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta) {
		for (final class_4185 child : children) {
			child.method_25394(context, mouseX, mouseY, delta);
		}
	}

	public boolean method_25402(final double mouseX, final double mouseY, final int button) {
		for (final class_4185 child : children) {
			if (child.method_25402(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	public boolean method_25401(final double mouseX, final double mouseY, final double delta) {
		return false;
	}

	/**
	 * Does nothing, so Escape (key 256) does not close the screen as the game's Screen does.
	 */
	public boolean method_25404(final int keyCode, final int scanCode, final int modifiers) {
		return false;
	}

	public void method_47414(final List<class_5481> lines) {
		tooltip = lines;
	}

	/**
	 * Gives only the item's name; the game's list adds lines such as enchantments and lore.
	 */
	public static List<class_2561> method_25408(final class_310 client, final class_1799 stack) {
		return List.of(class_2561.method_43471(stack.getTranslationKey()));
	}

	/** Host side: draws the screen, then on top the tooltip that it set while drawing. */
	public void renderWithTooltip(final class_332 context, final int mouseX, final int mouseY) {
		tooltip = null;
		method_25394(context, mouseX, mouseY, 0F);
		if (tooltip != null) {
			context.drawTooltip(field_22793, tooltip, mouseX, mouseY);
		}
	}

	/** Host side: the tooltip set during the last frame, or null. */
	public List<class_5481> getTooltip() {
		return tooltip;
	}

	/** Host side: the title and the labels of the buttons. */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " \"" + title.getString() + "\" " + children;
	}
}
