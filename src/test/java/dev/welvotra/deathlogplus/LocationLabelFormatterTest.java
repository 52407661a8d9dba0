/*
 * Checks that only a dimension id before the separator is rewritten, with underscores becoming
 * capitalised words.
 */
package dev.welvotra.deathlogplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LocationLabelFormatterTest {
    @Test
    void dimensionIdBecomesItsNameAndOtherTextStays() {
        assertEquals("The Nether @ 12, 64, -3", LocationLabelFormatter.formatLocationLabel("minecraft:the_nether @ 12, 64, -3"));
        assertEquals("Overworld @ 0, 70, 0", LocationLabelFormatter.formatLocationLabel("minecraft:overworld @ 0, 70, 0"));
        // No separator, so the text comes back unchanged.
        assertEquals("somewhere else", LocationLabelFormatter.formatLocationLabel("somewhere else"));
    }
}
