/*
 * Draws the death list panel: a header with the record count and a divider, then up to
 * getVisibleRowCount two-line rows starting at scrollOffset, each showing a date and a cause. A
 * scrollbar appears when the records outnumber the visible rows. Selection, hover and alternating
 * stripes are layered fills drawn beneath each row's text, and rows are placed by the layout's
 * getRowTop and ROW_HEIGHT.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import dev.welvotra.deathlogplus.DeathRecord;
import dev.welvotra.deathlogplus.client.ui.DrawSurface;
import dev.welvotra.deathlogplus.client.ui.ScreenPainter;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2561;
import net.minecraft.class_327;

@UtilityClass
public class DeathLogListRenderer {
    public void renderList(
            DrawSurface surface,
            class_327 font,
            DeathLogScreenLayout layout,
            List<DeathRecord> records,
            int selectedIndex,
            int scrollOffset,
            int mouseX,
            int mouseY) {
        renderHeader(surface, layout, records.size());

        // An empty list shows only the header and a message, with no scrollbar.
        if (records.isEmpty()) {
            surface.drawText(class_2561.method_43471("screen.deathlogplus.no_entries"),
                    layout.getListLeft() + 5,
                    layout.getListRowsTop() + 5,
                    0xFF8A8A94);
            return;
        }

        int rowWidth = layout.getListWidth();
        boolean showScrollbar = records.size() > layout.getVisibleRowCount();
        // Reserves 10 px of horizontal padding, plus 5 px for the scrollbar when it shows; for
        // example, a width of 120 with a scrollbar leaves 105 px for text.
        int rowTextWidth = rowWidth - 10 - (showScrollbar ? 5 : 0);
        for (int index = 0; index < layout.getVisibleRowCount(); index++) {
            // The loop stops early when the offset reaches the end, so the last page may show
            // fewer rows.
            int recordIndex = scrollOffset + index;
            if (recordIndex >= records.size()) {
                break;
            }
            renderRow(surface, font, layout, records.get(recordIndex), index,
                    recordIndex == selectedIndex, rowTextWidth, mouseX, mouseY);
        }
        // drawScrollbar itself skips drawing when all records fit.
        ScreenPainter.drawScrollbar(surface,
                layout.getListScrollbarLeft(),
                layout.getListRowsTop(),
                layout.getListRowsTop() + layout.getVisibleRowCount() * DeathLogScreenLayout.ROW_HEIGHT,
                layout.getVisibleRowCount(),
                records.size(),
                scrollOffset);
    }

    private void renderHeader(DrawSurface surface, DeathLogScreenLayout layout, int recordCount) {
        surface.drawText(class_2561.method_43469("screen.deathlogplus.list.header", recordCount),
                layout.getListLeft() + 5,
                layout.getListHeaderTextY(),
                0xFFBFD4EA);
        ScreenPainter.drawHorizontalDivider(surface,
                layout.getListLeft() + 2,
                layout.getListRight() - 2,
                layout.getPanelTop() + 15,
                0x33FFFFFF);
    }

    private void renderRow(
            DrawSurface surface,
            class_327 font,
            DeathLogScreenLayout layout,
            DeathRecord record,
            int rowIndex,
            boolean selected,
            int textWidth,
            int mouseX,
            int mouseY) {
        int left = layout.getListLeft();
        int right = layout.getListRight();
        int top = layout.getRowTop(rowIndex);
        int bottom = top + DeathLogScreenLayout.ROW_HEIGHT;
        // The right edge is inclusive and the bottom exclusive, so a pointer on a row boundary
        // hovers only the lower row.
        boolean hovered = mouseX >= left && mouseX <= right && mouseY >= top && mouseY < bottom;

        // Odd rows get a faint stripe, and the hover tint applies only to unselected rows. The
        // selection fill and its 2 px accent bar go on top.
        if (rowIndex % 2 == 1) {
            surface.fill(left, top, right, bottom, 0x14FFFFFF);
        }
        if (hovered && !selected) {
            surface.fill(left, top, right, bottom, 0x26FFFFFF);
        }
        if (selected) {
            surface.fill(left, top, right, bottom, 0x59456A8C);
            surface.fill(left, top, left + 2, bottom, 0xFF8FB8E0);
        }

        int textLeft = left + 5 + 2;
        surface.drawText(class_2561.method_43470(
                DeathLogTextClipper.getClippedText(font, record.dateTime(), textWidth)),
                textLeft,
                top + 3,
                selected ? 0xFFBFD4EA : 0xFF8A8A94);
        surface.drawText(class_2561.method_43470(
                DeathLogTextClipper.getClippedText(font, record.cause(), textWidth)),
                textLeft,
                top + 3 + 10,
                selected ? 0xFFFFFFFF : 0xFFD2D2D8);
    }
}
