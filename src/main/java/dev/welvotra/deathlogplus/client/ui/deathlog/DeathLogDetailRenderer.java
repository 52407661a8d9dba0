/*
 * Draws the detail panel for one DeathRecord: a date header, a divider, and three rows 12 px apart
 * for cause, location and experience, with a copy-coordinates button on the location row. Until
 * updateTextMetrics runs, the label column and button use default widths of 60 and 50. Each render
 * records the button's position, which isCopyButtonAt then tests against mouse coordinates.
 * renderEmptyDetail and clearCopyButton reset that position to -1 so no hit is reported.
 * markCoordinatesCopied starts a two-second window in which the button shows the copied caption in
 * green.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import dev.welvotra.deathlogplus.DeathRecord;
import dev.welvotra.deathlogplus.LocationLabelFormatter;
import dev.welvotra.deathlogplus.client.ui.DrawSurface;
import dev.welvotra.deathlogplus.client.ui.ScreenPainter;

import net.minecraft.class_2561;
import net.minecraft.class_327;

public final class DeathLogDetailRenderer {
    static final class_2561 LABEL_CAUSE = class_2561.method_43471("screen.deathlogplus.detail.label.cause");
    static final class_2561 LABEL_LOCATION = class_2561.method_43471("screen.deathlogplus.detail.label.location");
    static final class_2561 LABEL_EXPERIENCE = class_2561.method_43471("screen.deathlogplus.detail.label.experience");
    static final class_2561 COPY = class_2561.method_43471("button.deathlogplus.copy_coords");
    static final class_2561 COPIED = class_2561.method_43471("button.deathlogplus.copy_coords.copied");

    private int labelColumnWidth = 60;
    private int copyButtonWidth = 50;
    /**
     * A value of -1 in either coordinate means no button is on screen; renderLocationRow sets real
     * values.
     */
    private int copyButtonLeft = -1;
    private int copyButtonTop = -1;
    /**
     * Wall-clock milliseconds until which the button shows the copied state; it starts at 0, so
     * the button begins in the normal state.
     */
    private long copiedUntilMs;

    /**
     * The label column takes the widest of the three labels. The button takes the wider of its two
     * captions plus 14 px padding, so swapping captions never changes its size.
     */
    public void updateTextMetrics(class_327 font) {
        labelColumnWidth = Math.max(font.method_27525(LABEL_CAUSE), Math.max(font.method_27525(LABEL_LOCATION),
                font.method_27525(LABEL_EXPERIENCE)));
        copyButtonWidth = Math.max(font.method_27525(COPY), font.method_27525(COPIED)) + 14;
    }

    /**
     * Centers the placeholder text in the detail column, 4 px above the panel's vertical middle.
     */
    public void renderEmptyDetail(DrawSurface surface, DeathLogScreenLayout layout) {
        clearCopyButton();
        surface.drawCenteredText(class_2561.method_43471("screen.deathlogplus.detail.none"),
                layout.getDetailLeft() + layout.getDetailWidth() / 2,
                layout.getPanelTop() + (layout.getPanelBottom() - layout.getPanelTop()) / 2 - 4,
                0xFF8A8A94);
    }

    public void renderDetail(
            DrawSurface surface,
            class_327 font,
            DeathLogScreenLayout layout,
            DeathRecord record,
            int mouseX,
            int mouseY) {
        surface.drawText(class_2561.method_43470(
                DeathLogTextClipper.getClippedText(font, record.dateTime(), layout.getDetailTextWidth())),
                layout.getDetailTextLeft(),
                layout.getDetailHeaderTextY(),
                0xFFF2F2F2);

        ScreenPainter.drawHorizontalDivider(surface, layout.getDetailLeft() + 2, layout.getDetailRight() - 2,
                layout.getDetailDividerY(), 0x33FFFFFF);

        // The location row must be drawn each frame, because that refreshes the button position
        // used for hit tests.
        int rowY = layout.getDetailRowsTop();
        renderRow(surface, font, layout, LABEL_CAUSE, class_2561.method_43470(record.cause()),
                rowY, 0xFFD98C8C, layout.getDetailTextWidth());
        rowY += 12;
        renderLocationRow(surface, font, layout, record, rowY, mouseX, mouseY);
        rowY += 12;
        renderRow(surface, font, layout, LABEL_EXPERIENCE,
                class_2561.method_43469("screen.deathlogplus.detail.experience.value",
                        record.experienceLevel(), record.totalExperience()),
                rowY,
                0xFFD9BE7E,
                layout.getDetailTextWidth());
    }

    private void renderRow(
            DrawSurface surface,
            class_327 font,
            DeathLogScreenLayout layout,
            class_2561 label,
            class_2561 value,
            int rowY,
            int valueColor,
            int rowWidth) {
        surface.drawText(label, layout.getDetailTextLeft(), rowY, 0xFF9A9AA6);
        int valueLeft = getValueLeft(layout);
        // This is the width left for the value after the label column and its 6 px gap; for
        // example, a column of 60 and a rowWidth of 200 leave 134 px.
        int valueWidth = rowWidth - (valueLeft - layout.getDetailTextLeft());
        surface.drawText(class_2561.method_43470(
                DeathLogTextClipper.getClippedText(font, value.getString(), valueWidth)),
                valueLeft,
                rowY,
                valueColor);
    }

    private void renderLocationRow(
            DrawSurface surface,
            class_327 font,
            DeathLogScreenLayout layout,
            DeathRecord record,
            int rowY,
            int mouseX,
            int mouseY) {
        surface.drawText(LABEL_LOCATION, layout.getDetailTextLeft(), rowY, 0xFF9A9AA6);
        // The copy button sits at the right edge of the detail panel, in line with the location row.
        copyButtonLeft = layout.getDetailRight() - 5
                - 2 - copyButtonWidth;
        copyButtonTop = rowY - 2;

        int valueLeft = getValueLeft(layout);
        // The location text stops 6 px before the button. For example, a detail right edge of 300
        // and a button width of 50 put the button at 243, so with valueLeft at 100 the text gets
        // 137 px.
        int valueWidth = copyButtonLeft - valueLeft - 6;
        String location = LocationLabelFormatter.formatLocationLabel(record.location());
        surface.drawText(class_2561.method_43470(
                DeathLogTextClipper.getClippedText(font, location, valueWidth)),
                valueLeft,
                rowY,
                0xFF9CC9A3);

        renderCopyButton(surface, mouseX, mouseY);
    }

    private void renderCopyButton(DrawSurface surface, int mouseX, int mouseY) {
        // In every color choice the copied state takes priority over hover.
        boolean justCopied = System.currentTimeMillis() < copiedUntilMs;
        boolean hovered = isCopyButtonAt(mouseX, mouseY);
        int borderColor = justCopied ? 0xFF1B2A1D : hovered ? 0xFF1D2128 : 0xFF15171C;
        int fillColor = justCopied ? 0xFF2C4431 : hovered ? 0xFF3A4450 : 0xFF2A3038;
        int innerColor = justCopied ? 0xFF365340 : hovered ? 0xFF47525F : 0xFF343C46;
        ScreenPainter.drawFlatButton(surface, copyButtonLeft, copyButtonTop, copyButtonWidth, 12,
                borderColor, fillColor, innerColor);
        surface.drawCenteredText(justCopied ? COPIED : COPY,
                copyButtonLeft + copyButtonWidth / 2,
                copyButtonTop + 2 + 1,
                justCopied ? 0xFF9CC9A3 : 0xFFD2D2D8);
    }

    private int getValueLeft(DeathLogScreenLayout layout) {
        return layout.getDetailTextLeft() + labelColumnWidth + 6;
    }

    public boolean isCopyButtonAt(double mouseX, double mouseY) {
        // Both edges are inclusive, and the result is false whenever the position has been cleared
        // to -1.
        return copyButtonLeft >= 0 && copyButtonTop >= 0
                && mouseX >= copyButtonLeft
                && mouseX <= copyButtonLeft + copyButtonWidth
                && mouseY >= copyButtonTop
                && mouseY <= copyButtonTop + 12;
    }

    public void markCoordinatesCopied() {
        copiedUntilMs = System.currentTimeMillis() + 2_000L;
    }

    public void clearCopyButton() {
        copyButtonLeft = -1;
        copyButtonTop = -1;
    }
}
