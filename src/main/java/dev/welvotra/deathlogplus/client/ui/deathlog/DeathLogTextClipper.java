package dev.welvotra.deathlogplus.client.ui.deathlog;

import lombok.experimental.UtilityClass;

import net.minecraft.class_327;

/**
 * Text math for drawing into fixed-width UI slots.
 */
@UtilityClass
public final class DeathLogTextClipper {
    private static final String ELLIPSIS = "...";

    /**
     * Trims {@code text} so the result (with an ellipsis appended when
     * trimming happened) fits within {@code maxWidth} pixels. Returns the text
     * unchanged when it already fits, the empty string for null, empty or
     * non-positive input, and a bare clip of the text when the ellipsis
     * alone is at least as wide as the slot.
     */
    public static String getClippedText(class_327 font, String text, int maxWidth) {
        if (text == null || text.isEmpty() || maxWidth <= 0) {
            return "";
        }

        if (font.method_1727(text) <= maxWidth) {
            return text;
        }

        int ellipsisWidth = font.method_1727(ELLIPSIS);
        if (ellipsisWidth >= maxWidth) {
            // The ellipsis alone does not fit here, so the text is clipped to the full width
            // without it.
            return font.method_27523(text, maxWidth);
        }

        // For example, with maxWidth 50 and an ellipsis 9 pixels wide, the text is cut to 41
        // pixels before the ellipsis is added.
        return font.method_27523(text, maxWidth - ellipsisWidth) + ELLIPSIS;
    }
}
