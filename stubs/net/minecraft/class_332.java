// Stand-in for Minecraft 1.20.1's DrawContext (class_332), not the game's code: draws in GUI
// coordinates onto an image that the host hands it, text in a monospaced font 6 pixels a character.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.List;

public class class_332 {
	private final Graphics2D graphics;

	/** Host side: draws onto the image, each GUI pixel {@code scale} image pixels wide. */
	public class_332(final BufferedImage image, final int scale) {
		graphics = image.createGraphics();
		graphics.scale(scale, scale);
		graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	public void method_25294(final int x1, final int y1, final int x2, final int y2, final int argb) {
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/**
	 * A color with alpha near zero stays invisible here; the game's text renderer makes it opaque.
	 */
	public int method_51439(final class_327 font, final class_2561 text, final int x, final int y, final int color, final boolean shadow) {
		drawLine(text.method_30937(), x, y, color, shadow);
		return x + font.method_27525(text);
	}

	public void method_27534(final class_327 font, final class_2561 text, final int centerX, final int y, final int color) {
		method_51439(font, text, centerX - font.method_27525(text) / 2, y, color, true);
	}

	/** An item shows as a square in a color of its own, with its name's first letter. */
	public void method_51427(final class_1799 stack, final int x, final int y) {
		final String path = class_2960.parse(stack.getItemId()).path();
		method_25294(x + 2, y + 2, x + 14, y + 14, Color.HSBtoRGB((path.hashCode() & 0xFF) / 255F, 0.5F, 0.7F));
		drawLine(new class_5481(path.substring(0, 1).toUpperCase(), null), x + 5, y + 4, 0xFFFFFFFF, true);
	}

	/**
	 * Draws no durability bar or cooldown overlay, which the game adds here.
	 */
	public void method_51431(final class_327 font, final class_1799 stack, final int x, final int y) {
		if (stack.getCount() > 1) {
			final String count = String.valueOf(stack.getCount());
			drawLine(new class_5481(count, null), x + 17 - font.method_1727(count), y + 9, 0xFFFFFFFF, true);
		}
	}

	/** Host side: a tooltip box beside the pointer. */
	public void drawTooltip(final class_327 font, final List<class_5481> lines, final int mouseX, final int mouseY) {
		final int width = lines.stream().mapToInt(line -> font.method_1727(line.text())).max().orElse(0);
		final int left = mouseX + 12;
		final int top = mouseY - 12;
		method_25294(left - 4, top - 4, left + width + 4, top + lines.size() * 10 + 2, 0xF0100010);
		method_25294(left - 3, top - 3, left + width + 3, top - 2, 0xFF5000FF);
		for (int i = 0; i < lines.size(); i++) {
			drawLine(lines.get(i), left, top + i * 10, 0xFFFFFFFF, true);
		}
	}

	private void drawLine(final class_5481 line, final int x, final int y, final int color, final boolean shadow) {
		final int argb = line.formatting() != null ? line.formatting().color : color;
		if (shadow) {
			graphics.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
			graphics.drawString(line.text(), x + 1, y + 8);
		}
		graphics.setColor(new Color(argb, true));
		graphics.drawString(line.text(), x, y + 7);
	}
}
