/*
 * Turns a screen size into pixel positions for the death log screen and answers questions about
 * the list that depend on them: which record is under the pointer, how far it may scroll, and
 * which offset shows a given row. updateLayout must run before any getter or helper, because until
 * then every field is zero. Its list fields feed getRowTop, getRecordIndexAt and both scroll
 * helpers. The list gets two fifths of the width left between the margins and the gap, and the
 * detail panel gets the rest.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import lombok.Getter;

/**
 * Where everything on the death log screen goes, computed from the screen size in updateLayout.
 * The title sits at y 9 and the world's label at y 21; below them the list panel on the left and
 * the detail panel on its right run down to the footer, where Delete and Done sit side by side.
 */
@Getter
public final class DeathLogScreenLayout {
    static final int ROW_HEIGHT = 22;
    /**
     * One 18-pixel slot column, a 4-pixel gap, nine 18-pixel slots, another gap and one more slot:
     * 206 pixels.
     */
    static final int INVENTORY_WIDTH = 18 + 4 + 9 * 18 + 4 + 18;
    /**
     * Three 18-pixel rows, a 4-pixel gap and one more row: 76 pixels.
     */
    static final int INVENTORY_HEIGHT = 3 * 18 + 4 + 18;
    private static final int MARGIN = 8;
    private static final int PANEL_GAP = 6;

    private int screenWidth;
    private int screenHeight;
    private int panelTop;
    private int panelBottom;
    private int footerButtonY;
    private int deleteButtonLeft;
    private int doneButtonLeft;

    private int listLeft;
    private int listWidth;
    private int listRight;
    private int listHeaderTextY;
    private int listRowsTop;
    private int listScrollbarLeft;
    private int visibleRowCount;

    private int detailLeft;
    private int detailWidth;
    private int detailRight;
    private int detailTextLeft;
    private int detailTextWidth;
    private int detailHeaderTextY;
    private int detailDividerY;
    private int detailRowsTop;

    private int inventoryHeaderTextY;
    private int inventoryLeft;
    private int inventoryTop;
    private boolean inventoryVisible;

    public void updateLayout(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        // The label line at y 21 is 9 high, so the panels start a few pixels below it.
        panelTop = 34;
        footerButtonY = height - 28;
        panelBottom = footerButtonY - 6;
        // Delete is 90 wide and ends 2 pixels left of centre, and Done starts 2 pixels right of
        // it; at width 427 they start at 121 and 215.
        deleteButtonLeft = width / 2 - 2 - 90;
        doneButtonLeft = width / 2 + 2;

        int panelsWidth = width - 2 * MARGIN - PANEL_GAP;
        listLeft = MARGIN;
        // At width 427, panelsWidth is 405, the list is 162 wide and ends at 170, and the detail
        // panel runs from 176 to 419, 243 wide.
        listWidth = panelsWidth * 2 / 5;
        listRight = listLeft + listWidth;
        listHeaderTextY = panelTop + 5;
        // Rows start below the header divider, which lies at panelTop + 15.
        listRowsTop = panelTop + 17;
        listScrollbarLeft = listRight - 6;
        // At height 240, panelBottom is 206 and rows start at 51, so (206 - 2 - 51) / 22 gives 6
        // rows. At least one row is kept even on a very short screen.
        visibleRowCount = Math.max(1, (panelBottom - 2 - listRowsTop) / ROW_HEIGHT);

        detailLeft = listRight + PANEL_GAP;
        detailWidth = panelsWidth - listWidth;
        detailRight = detailLeft + detailWidth;
        detailTextLeft = detailLeft + 7;
        detailTextWidth = detailWidth - 14;
        detailHeaderTextY = panelTop + 5;
        detailDividerY = panelTop + 15;
        detailRowsTop = panelTop + 20;

        // Below the three detail rows, 12 apart, come the inventory header and the slots.
        inventoryHeaderTextY = detailRowsTop + 3 * 12 + 4;
        inventoryTop = inventoryHeaderTextY + 12;
        // At 427 by 240, the inventory starts at x 194 and y 106 and passes all three checks
        // below. At width 320 the detail panel is only 179 wide, so the block is centred past its
        // left edge and is hidden.
        inventoryLeft = detailLeft + (detailWidth - INVENTORY_WIDTH) / 2;
        // Slot frames reach one pixel past the block, and the panel border is 2 pixels wide.
        inventoryVisible = inventoryLeft - 1 >= detailLeft + 2
                && inventoryLeft + INVENTORY_WIDTH + 1 <= detailRight - 2
                && inventoryTop + INVENTORY_HEIGHT + 1 <= panelBottom - 2;
    }

    public int getRowTop(int rowIndex) {
        return listRowsTop + rowIndex * ROW_HEIGHT;
    }

    /** The index of the record whose row is under the pointer, or -1. */
    public int getRecordIndexAt(double mouseX, double mouseY, int scrollOffset, int recordCount) {
        // Same bounds as the row hover: right edge inclusive, bottom edge exclusive.
        if (mouseX < listLeft || mouseX > listRight || mouseY < listRowsTop) {
            return -1;
        }
        // The pointer is already known to be at or below the first row, so truncation rounds down.
        // A pointer on a row's top edge belongs to that row: at y 95 the row is 2.
        int row = (int) ((mouseY - listRowsTop) / ROW_HEIGHT);
        int index = scrollOffset + row;
        return row < visibleRowCount && index < recordCount ? index : -1;
    }

    /** Keeps the offset between 0 and the last offset that still fills the visible rows. */
    public int clampScrollOffsetToRange(int scrollOffset, int recordCount) {
        // With fewer records than rows, the inner result is negative and the offset becomes 0.
        // With 20 records and 6 rows, the offset stays between 0 and 14.
        return Math.max(0, Math.min(scrollOffset, recordCount - visibleRowCount));
    }

    /** The offset nearest to the given one at which the row of the index is visible. */
    public int getScrollOffsetRevealing(int index, int scrollOffset) {
        if (index < scrollOffset) {
            return index;
        }
        if (index >= scrollOffset + visibleRowCount) {
            // The row becomes the bottom visible row: index 12 with 6 rows gives offset 7, which
            // shows 7 to 12.
            return index - visibleRowCount + 1;
        }
        return scrollOffset;
    }
}
