/*
 * Defines the drawing operations the death-log renderers call: ARGB rectangle fills, plain and
 * centered text, class_1799 stacks with their decorations, and queued item tooltips.
 */
package dev.welvotra.deathlogplus.client.ui;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public interface DrawSurface {
    void fill(int left, int top, int right, int bottom, int argb);

    void drawText(class_2561 text, int x, int y, int argb);

    void drawCenteredText(class_2561 text, int x, int y, int argb);

    void drawItem(class_1799 stack, int x, int y);

    void drawItemDecorations(class_1799 stack, int x, int y);

    void queueItemTooltip(class_1799 stack, int x, int y);
}
