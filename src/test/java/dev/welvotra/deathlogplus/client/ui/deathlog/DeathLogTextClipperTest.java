/*
 * Checks DeathLogTextClipper with this test's font: text that fits the width stays whole, text
 * that is too wide is cut and ends in three dots, a width too small for the dots gives a bare cut,
 * and zero width or null text gives an empty string.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_327;

import org.junit.jupiter.api.Test;

class DeathLogTextClipperTest {
    private final class_327 font = new class_327();

    @Test
    void textIsKeptClippedWithEllipsisOrBareClippedByWidth() {
        assertEquals("Creeper", DeathLogTextClipper.getClippedText(font, "Creeper", 42));
        // Creeper fits in 42 but not in 41, so 41 is the first width that clips.
        assertEquals("Cre...", DeathLogTextClipper.getClippedText(font, "Creeper", 41));
        assertEquals("Cr", DeathLogTextClipper.getClippedText(font, "Creeper", 17));
        assertEquals("", DeathLogTextClipper.getClippedText(font, "Creeper", 0));
        assertEquals("", DeathLogTextClipper.getClippedText(font, null, 50));
    }
}
