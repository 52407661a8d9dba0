/*
 * Checks DeathLogScreenLayout at 427 by 240, where the list starts at x 8, rows start at y 51, six
 * rows fit and the detail panel runs from x 176 to 419. The last test then narrows the screen, and
 * after that shortens it, until the inventory no longer fits.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DeathLogScreenLayoutTest {
    private final DeathLogScreenLayout layout = new DeathLogScreenLayout();

    @Test
    void rowHitTestFindsTheRowUnderThePointerOrMinusOne() {
        layout.updateLayout(427, 240);
        int x = layout.getListLeft() + 10;
        int rows = layout.getVisibleRowCount();
        assertEquals(0, layout.getRecordIndexAt(x, layout.getRowTop(0), 0, 10));
        // With offset 3, the last pixel of row 1 is index 4.
        assertEquals(4, layout.getRecordIndexAt(x, layout.getRowTop(1) + 21, 3, 10));
        // The boundary between two rows belongs to the lower one.
        assertEquals(2, layout.getRecordIndexAt(x, layout.getRowTop(2), 0, 10));

        assertEquals(-1, layout.getRecordIndexAt(x, layout.getRowTop(0) - 1, 0, 10));
        assertEquals(-1, layout.getRecordIndexAt(layout.getListRight() + 1, layout.getRowTop(0), 0, 10));
        // The first row past the visible ones is a miss, even with 100 records.
        assertEquals(-1, layout.getRecordIndexAt(x, layout.getRowTop(rows), 0, 100));
        // Row 2 is visible but only indexes 0 and 1 exist.
        assertEquals(-1, layout.getRecordIndexAt(x, layout.getRowTop(2), 0, 2));
    }

    @Test
    void scrollOffsetStaysInRangeAndRevealsTheSelectedRow() {
        layout.updateLayout(427, 240);
        int rows = layout.getVisibleRowCount();
        assertEquals(0, layout.clampScrollOffsetToRange(-3, 20));
        // 20 records less 6 visible rows gives an offset of 14.
        assertEquals(20 - rows, layout.clampScrollOffsetToRange(50, 20));
        // Fewer records than rows leaves no room to scroll.
        assertEquals(0, layout.clampScrollOffsetToRange(2, rows - 1));
        assertEquals(4, layout.clampScrollOffsetToRange(4, 20));

        assertEquals(3, layout.getScrollOffsetRevealing(3, 8));
        // Index 12 below the view moves the offset to 12 - 6 + 1 = 7, making it the bottom row.
        assertEquals(12 - rows + 1, layout.getScrollOffsetRevealing(12, 0));
        // The index is already the last visible row, so the offset stays.
        assertEquals(5, layout.getScrollOffsetRevealing(5 + rows - 1, 5));
    }

    @Test
    void inventoryShowsOnlyWhereItFitsInTheDetailPanel() {
        layout.updateLayout(427, 240);
        assertTrue(layout.isInventoryVisible());
        assertTrue(layout.getInventoryLeft() > layout.getDetailLeft());
        assertTrue(layout.getInventoryLeft() + DeathLogScreenLayout.INVENTORY_WIDTH < layout.getDetailRight());
        assertTrue(layout.getInventoryTop() + DeathLogScreenLayout.INVENTORY_HEIGHT < layout.getPanelBottom());
        assertTrue(layout.getDetailLeft() > layout.getListRight());
        assertTrue(layout.getPanelBottom() < layout.getFooterButtonY());

        // At width 320 the detail panel is narrower than the inventory.
        layout.updateLayout(320, 240);
        assertFalse(layout.isInventoryVisible());
        // At height 150 the inventory would run past the panel's bottom.
        layout.updateLayout(427, 150);
        assertFalse(layout.isInventoryVisible());
    }
}
