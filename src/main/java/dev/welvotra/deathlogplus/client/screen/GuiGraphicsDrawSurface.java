/*
 * Adapter that implements DrawSurface by forwarding each call to the class_332 and class_327
 * stored for the current frame. Item tooltips are converted to a class_5481 line list and passed
 * to a sink given at construction.
 */
package dev.welvotra.deathlogplus.client.screen;

import dev.welvotra.deathlogplus.client.ui.DrawSurface;

import java.util.List;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@RequiredArgsConstructor
public final class GuiGraphicsDrawSurface implements DrawSurface {
	private final Consumer<List<class_5481>> tooltipSink;
	/**
	 * Null until beginFrame is called; every draw method needs beginFrame to have run in the
	 * current frame.
	 */
	private class_332 graphics;
	private class_327 font;

	public void beginFrame(final class_332 frameGraphics, final class_327 frameFont) {
		this.graphics = frameGraphics;
		this.font = frameFont;
	}

	@Override
	public void fill(final int x1, final int y1, final int x2, final int y2, final int argb) {
		graphics.method_25294(x1, y1, x2, y2, argb);
	}

	@Override
	public void drawText(final class_2561 text, final int x, final int y, final int color) {
		graphics.method_51439(font, text, x, y, color, false);
	}

	@Override
	public void drawCenteredText(final class_2561 text, final int centerX, final int y, final int color) {
		graphics.method_27534(font, text, centerX, y, color);
	}

	@Override
	public void drawItem(final class_1799 stack, final int x, final int y) {
		graphics.method_51427(stack, x, y);
	}

	@Override
	public void drawItemDecorations(final class_1799 stack, final int x, final int y) {
		graphics.method_51431(font, stack, x, y);
	}

	@Override
	public void queueItemTooltip(final class_1799 stack, final int mouseX, final int mouseY) {
		// Converts the stack's tooltip lines with method_30937 and passes the list to the sink.
		tooltipSink.accept(class_437.method_25408(class_310.method_1551(), stack).stream().map(class_2561::method_30937).toList());
	}
}
