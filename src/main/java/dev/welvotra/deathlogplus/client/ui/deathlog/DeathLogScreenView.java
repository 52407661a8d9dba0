package dev.welvotra.deathlogplus.client.ui.deathlog;

import dev.welvotra.deathlogplus.DeathRecord;
import dev.welvotra.deathlogplus.DeathStorage;
import dev.welvotra.deathlogplus.client.ClientContextResolver;
import dev.welvotra.deathlogplus.client.McAccess;
import dev.welvotra.deathlogplus.client.ui.DrawSurface;
import dev.welvotra.deathlogplus.client.ui.ScreenPainter;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one open death log screen: the saved deaths for the current world or
 * server, which death is selected, and everything drawn for it. Owns the UI
 * pieces (layout, detail header, item slots); rendering goes through a
 * {@link DrawSurface} and screen size arrives as plain numbers. The screen
 * forwards mouse, scroll and key calls into the consume-methods below and
 * paints whatever comes back.
 */
public final class DeathLogScreenView {
    /** Title shown at the top of the screen. */
    public static final class_2561 TITLE = class_2561.method_43471("screen.deathlogplus.title");

    static final Logger LOGGER = LoggerFactory.getLogger("DeathLogPlus");

    /** The world or server this screen shows deaths for. */
    private final ClientContextResolver.ContextInfo contextInfo;
    private final McAccess mc;

    /**
     * This screen's own copy of the deaths, read from
     * {@link dev.welvotra.deathlogplus.DeathStorage} when the screen opens.
     * Deletions remove the record both here and from storage.
     */
    private final List<DeathRecord> records;

    @Getter
    private final DeathLogScreenLayout layout = new DeathLogScreenLayout();
    private final DeathLogDetailRenderer detailRenderer = new DeathLogDetailRenderer();
    private final DeathLogInventoryRenderer inventoryRenderer = new DeathLogInventoryRenderer();
    private final DeathLogDeleteState deleteState = new DeathLogDeleteState();

    /** Currently selected death in {@link #records}, or -1 when the world has none. */
    private int selectedIndex;
    /** Index of the first death row currently visible in the list. */
    private int scrollOffset;

    /** Selection and screen size the slot views were last built for, so slot
     * views get rebuilt whenever either changes. */
    private int slotViewsBuiltForIndex = -1;
    private int slotViewsBuiltForWidth = -1;
    private int slotViewsBuiltForHeight = -1;

    public DeathLogScreenView(ClientContextResolver.ContextInfo contextInfo, McAccess mc) {
        this.contextInfo = contextInfo;
        this.mc = mc;
        // Copied into a new ArrayList, so removing an entry here never edits the list that storage
        // handed back.
        this.records = new ArrayList<>(DeathStorage.getInstance().getRecords(contextInfo.key()));
        // -1 means nothing is selected, and getSelectedRecord maps it to null.
        this.selectedIndex = records.isEmpty() ? -1 : 0;
    }

    /** Passes the open screen's font to the detail renderer for its text
     * measurements. */
    public void updateTextMetrics(class_327 font) {
        detailRenderer.updateTextMetrics(font);
    }

    public void render(DrawSurface surface, class_327 font, int width, int height, int mouseX, int mouseY) {
        // The layout must be updated first, because the scroll clamp, the list and the detail
        // panel all read the sizes it computes.
        layout.updateLayout(width, height);
        // Keep the scroll position in range for the freshly computed layout.
        scrollOffset = layout.clampScrollOffsetToRange(scrollOffset, records.size());

        surface.fill(0, 0, width, height, 0xC0101014);

        ScreenPainter.drawPanel(surface, layout.getListLeft(), layout.getPanelTop(), layout.getListWidth(), layout.getPanelBottom() - layout.getPanelTop());
        ScreenPainter.drawPanel(surface, layout.getDetailLeft(), layout.getPanelTop(), layout.getDetailWidth(), layout.getPanelBottom() - layout.getPanelTop());
        surface.drawCenteredText(TITLE, width / 2, 9, 0xFFF2F2F2);
        surface.drawCenteredText(class_2561.method_43470(contextInfo.label()), width / 2, 21, 0xFF9A9AA6);

        DeathLogListRenderer.renderList(surface, font, layout, records, selectedIndex, scrollOffset, mouseX, mouseY);
        renderSelectedRecord(surface, font, mouseX, mouseY);
    }

    /** Draws the right-hand panel: the selected death's text plus items and
     * tooltips, or an empty-state line when there is nothing to show. */
    private void renderSelectedRecord(DrawSurface surface, class_327 font, int mouseX, int mouseY) {
        DeathRecord record = getSelectedRecord();
        if (record == null) {
            detailRenderer.renderEmptyDetail(surface, layout);
            return;
        }
        detailRenderer.renderDetail(surface, font, layout, record, mouseX, mouseY);
        // This has to run before renderInventory so the slots drawn belong to the current record
        // and screen size.
        rebuildSlotViewsIfStale(record);
        // The inventory renderer returns the hovered stack; its tooltip is
        // queued on the surface here.
        class_1799 stack = inventoryRenderer.renderInventory(surface, layout, mouseX, mouseY);
        if (stack != null && !stack.method_7960()) {
            surface.queueItemTooltip(stack, mouseX, mouseY);
        }
    }

    /**
     * Re-creates the per-slot item stacks and positions whenever the selected
     * death changes or the screen size changes. No-op otherwise, so render can
     * call this every frame without re-walking the grids.
     */
    private void rebuildSlotViewsIfStale(DeathRecord record) {
        // All three fields start at -1 and a record is only shown when selectedIndex is 0 or more,
        // so the first call always rebuilds.
        if (slotViewsBuiltForIndex == selectedIndex
                && slotViewsBuiltForWidth == layout.getScreenWidth()
                && slotViewsBuiltForHeight == layout.getScreenHeight()) {
            return;
        }
        inventoryRenderer.rebuildSlotViews(record, layout, mc);
        slotViewsBuiltForIndex = selectedIndex;
        slotViewsBuiltForWidth = layout.getScreenWidth();
        slotViewsBuiltForHeight = layout.getScreenHeight();
    }

    /** Handles a left mouse click: picks a death row or copies the selected
     * death's coordinates. Returns true when the click did something. */
    public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return false;
        }
        // A hit on a death row wins over the copy button, and a negative index means no row was
        // hit.
        int clickedIndex = layout.getRecordIndexAt(mouseX, mouseY, scrollOffset, records.size());
        if (clickedIndex >= 0) {
            selectRecordAt(clickedIndex);
            return true;
        }
        if (detailRenderer.isCopyButtonAt(mouseX, mouseY) && getSelectedRecord() != null) {
            copyCoordinatesToClipboard(getSelectedRecord().location());
            return true;
        }
        return false;
    }

    /** Scrolls the death list by one row per scroll notch. Returns true when
     * the list moved. */
    public boolean consumeMouseScroll(double delta) {
        int visibleRows = layout.getVisibleRowCount();
        // For example, 12 deaths with 5 visible rows allow offsets 0 to 7. With fewer deaths than
        // rows the offset stays at 0.
        int maxOffset = Math.max(0, records.size() - visibleRows);
        // A negative delta moves toward later rows. Each call moves one row no matter how large
        // the delta is.
        if (delta < 0.0D && scrollOffset < maxOffset) {
            scrollOffset++;
            return true;
        }
        if (delta > 0.0D && scrollOffset > 0) {
            scrollOffset--;
            return true;
        }
        return false;
    }

    /** Picks a death row with the arrow keys, Home or End. Returns false when
     * the key is not one of those or the list is empty. */
    public boolean consumeSelectionKey(int keyCode) {
        if (records.isEmpty()) {
            return false;
        }
        switch (keyCode) {
            case 265: // up arrow
                // At the first row this reselects row 0. It still returns true and disarms the
                // delete button.
                selectRecordAt(Math.max(0, selectedIndex - 1));
                return true;
            case 264: // down arrow
                selectRecordAt(Math.min(records.size() - 1, selectedIndex + 1));
                return true;
            case 268: // home
                selectRecordAt(0);
                return true;
            case 269: // end
                selectRecordAt(records.size() - 1);
                return true;
            default:
                return false;
        }
    }

    /** Selects one death row, scrolling it into view and rearming the delete
     * button so a stale confirmation cannot delete the wrong record. */
    private void selectRecordAt(int index) {
        selectedIndex = index;
        scrollOffset = layout.getScrollOffsetRevealing(index, scrollOffset);
        deleteState.disarmDelete();
    }

    public DeathRecord getSelectedRecord() {
        return selectedIndex < 0 || selectedIndex >= records.size()
                ? null : records.get(selectedIndex);
    }

    /** Whether the Delete button has a death to act on. */
    public boolean isDeleteEnabled() {
        return getSelectedRecord() != null;
    }

    /** Whether a first press happened recently enough that a second press now
     * confirms the deletion. */
    public boolean isDeleteArmed() {
        return deleteState.isArmed(System.currentTimeMillis());
    }

    /**
     * Handles a press of the Delete button. The first press arms it; a second
     * press while still armed deletes the selected death from storage and
     * from this screen's list and returns true.
     */
    public boolean pressDeleteButton() {
        DeathRecord selected = getSelectedRecord();
        // The first press only arms the button and returns false here. A press with no selection
        // never arms it.
        if (selected == null || !deleteState.armOrConfirmDelete(System.currentTimeMillis())) {
            return false;
        }
        // Remove the death from storage by the record itself, not by position.
        if (!DeathStorage.getInstance().removeRecord(contextInfo.key(), selected)) {
            // Storage no longer had this death; report it and still drop it
            // from this screen's list.
            LOGGER.warn("Death log entry was already gone from storage, refreshing the screen instead");
        }
        // selected was read from this same index, so the record removed from the list is the one
        // removed from storage.
        records.remove(selectedIndex);
        // For example, deleting index 3 of 4 moves the selection to index 2. Deleting index 1
        // keeps index 1, which now holds the next death.
        selectedIndex = records.isEmpty() ? -1 : Math.min(selectedIndex, records.size() - 1);
        // The list just got shorter, so an offset near the end may now be past the last valid
        // position.
        scrollOffset = layout.clampScrollOffsetToRange(scrollOffset, records.size());
        // The remaining selection may keep the same index with a different
        // record, so force the slot views to be rebuilt against it.
        slotViewsBuiltForIndex = -1;
        return true;
    }

    private void copyCoordinatesToClipboard(String location) {
        // The location must contain " @ " exactly once, and the text after it is copied. Any other
        // shape copies nothing and shows no copied marker.
        String[] parts = location.split(" @ ");
        if (parts.length != 2) {
            return;
        }

        try {
            mc.setClipboard(class_310.method_1551(), parts[1]);
            detailRenderer.markCoordinatesCopied();
        } catch (RuntimeException exception) {
            LOGGER.warn("Could not copy death coordinates to the clipboard", exception);
        }
    }
}
