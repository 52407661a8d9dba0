/*
 * Builds reusable widget chrome from layered DrawSurface fills, where each later fill overwrites
 * part of the earlier ones. Colors are ARGB ints, and the right and bottom edges are computed as
 * left + width and top + height. The methods keep no state.
 */
package dev.welvotra.deathlogplus.client.ui;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1799;

@UtilityClass
public class ScreenPainter {
    /**
     * Draws an opaque border, then two translucent layers inset by one and two pixels, then
     * one-pixel highlights along the inner top and left edges.
     */
    public void drawPanel(DrawSurface surface, int left, int top, int width, int height) {
        int right = left + width;
        int bottom = top + height;

        surface.fill(left, top, right, bottom, 0xFF09090B);
        surface.fill(left + 1, top + 1, right - 1, bottom - 1, 0xE6181820);
        surface.fill(left + 2, top + 2, right - 2, bottom - 2, 0xE621212B);
        surface.fill(left + 2, top + 2, right - 2, top + 3, 0x1AFFFFFF);
        surface.fill(left + 2, top + 2, left + 3, bottom - 2, 0x1AFFFFFF);
    }

    public void drawHorizontalDivider(DrawSurface surface, int left, int right, int top, int color) {
        surface.fill(left, top, right, top + 1, color);
    }

    public void drawVerticalDivider(DrawSurface surface, int left, int top, int bottom, int color) {
        surface.fill(left, top, left + 1, bottom, color);
    }

    /**
     * Uses the same layering as drawPanel but with caller colors, and the highlights sit on the
     * fill layer, one pixel further out than in drawPanel.
     */
    public void drawFlatButton(DrawSurface surface, int left, int top, int width, int height,
            int borderColor, int fillColor, int innerColor) {
        int right = left + width;
        int bottom = top + height;

        surface.fill(left, top, right, bottom, borderColor);
        surface.fill(left + 1, top + 1, right - 1, bottom - 1, fillColor);
        surface.fill(left + 2, top + 2, right - 2, bottom - 2, innerColor);
        surface.fill(left + 1, top + 1, right - 1, top + 2, 0x1AFFFFFF);
        surface.fill(left + 1, top + 1, left + 2, bottom - 1, 0x1AFFFFFF);
    }

    /**
     * Frames the 16x16 item area in an 18x18 cell: a dark base, light top and left edges, dark
     * right and bottom edges, then the interior drawn over them.
     */
    public void drawSlot(DrawSurface surface, class_1799 stack, int left, int top, boolean placeholder) {
        surface.fill(left - 1, top - 1, left + 17, top + 17, 0xFF171717);
        surface.fill(left - 1, top - 1, left + 17, top, 0xFF8B8B8B);
        surface.fill(left - 1, top - 1, left, top + 17, 0xFF8B8B8B);
        surface.fill(left + 16, top, left + 17, top + 17, 0xFF2E2E2E);
        surface.fill(left, top + 16, left + 16, top + 17, 0xFF2E2E2E);
        surface.fill(left, top, left + 16, top + 16, 0xFF717171);

        // The placeholder is drawn before the item, so a stack covers it.
        if (placeholder) {
            surface.fill(left + 3, top + 3, left + 13, top + 13, 0xAA3D3D3D);
        }

        if (!stack.method_7960()) {
            surface.drawItem(stack, left, top);
            surface.drawItemDecorations(stack, left, top);
        }
    }

    public void drawScrollbar(DrawSurface surface, int left, int top, int bottom, int visibleRows, int totalRows,
            int scrollOffset) {
        int scrollHeight = bottom - top;
        int maxOffset = totalRows - visibleRows;
        // Skips drawing when the track has no height or all rows fit. Example: a 100 px track with
        // 10 visible of 40 rows gives a thumb of max(12, 25) = 25, travel 75 and max offset 30, so
        // offset 15 puts the thumb 37 px down.
        if (scrollHeight <= 0 || maxOffset <= 0) {
            return;
        }

        int thumbHeight = Math.max(12, (int) ((double) visibleRows / totalRows * scrollHeight));
        int travel = Math.max(1, scrollHeight - thumbHeight);
        int thumbTop = top + (int) ((double) scrollOffset / maxOffset * travel);

        surface.fill(left, top, left + 3, bottom, 0x26FFFFFF);
        surface.fill(left, thumbTop, left + 3, thumbTop + thumbHeight, 0x8CFFFFFF);
    }
}
