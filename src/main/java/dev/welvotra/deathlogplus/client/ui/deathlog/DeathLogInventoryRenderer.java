/*
 * Lays out and draws the saved inventory of a DeathRecord as item slots: a four-slot armor column,
 * a 3x9 main grid, a hotbar row and an offhand slot. rebuildSlotViews deserializes each saved slot
 * once into slotViews along with its screen position. renderInventory only paints that list, so
 * the list must be rebuilt whenever the record or layout changes. renderInventory returns the
 * hovered non-empty stack, or null.
 */
package dev.welvotra.deathlogplus.client.ui.deathlog;

import dev.welvotra.deathlogplus.DeathRecord;
import dev.welvotra.deathlogplus.ItemSlot;
import dev.welvotra.deathlogplus.client.McAccess;
import dev.welvotra.deathlogplus.client.ui.DrawSurface;
import dev.welvotra.deathlogplus.client.ui.ScreenPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class DeathLogInventoryRenderer {
    /**
     * Armor row 0 shows saved index 3 and row 3 shows index 0, reversing the stored order from top
     * to bottom.
     */
    static final int[] ARMOR_DISPLAY_ORDER = { 3, 2, 1, 0 };

    private final List<SlotView> slotViews = new ArrayList<>();

    public void rebuildSlotViews(DeathRecord record, DeathLogScreenLayout layout, McAccess mc) {
        slotViews.clear();
        // Leaves the list empty when there is no record or the inventory section is hidden.
        if (record == null || !layout.isInventoryVisible()) {
            return;
        }

        // Slots are keyed as group:index, and a duplicate key keeps the last slot in record order.
        Map<String, ItemSlot> slotsByKey = new HashMap<>();
        for (ItemSlot slot : record.slots()) {
            slotsByKey.put(slot.group() + ":" + slot.index(), slot);
        }

        int armorLeft = layout.getInventoryLeft();
        // Cells are 18 px apart. The main grid starts 4 px right of the armor column, and the
        // hotbar sits 4 px below the third main row; for example, a top of 100 gives hotbarTop
        // 158.
        int gridLeft = armorLeft + 18 + 4;
        int top = layout.getInventoryTop();
        int hotbarTop = top + 18 * 3 + 4;

        for (int row = 0; row < 4; row++) {
            addSlotView(slotsByKey, mc, "armor", ARMOR_DISPLAY_ORDER[row], armorLeft,
                    top + row * 18, true);
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlotView(slotsByKey, mc, "main", row * 9 + col,
                        gridLeft + col * 18,
                        top + row * 18, false);
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlotView(slotsByKey, mc, "hotbar", col,
                    gridLeft + col * 18, hotbarTop, false);
        }
        addSlotView(slotsByKey, mc, "offhand", 0,
                gridLeft + 9 * 18 + 4, hotbarTop, false);
    }

    private void addSlotView(
            Map<String, ItemSlot> slotsByKey,
            McAccess mc,
            String group,
            int index,
            int left,
            int top,
            boolean placeholderWhenEmpty) {
        ItemSlot slot = slotsByKey.get(group + ":" + index);
        // A missing slot becomes class_1799.field_8037, and only armor cells whose stack reports
        // method_7960 get a placeholder.
        class_1799 stack = slot == null ? class_1799.field_8037 : mc.deserializeSlot(slot);
        slotViews.add(new SlotView(stack, left, top, placeholderWhenEmpty && stack.method_7960()));
    }

    public class_1799 renderInventory(DrawSurface surface, DeathLogScreenLayout layout, int mouseX, int mouseY) {
        if (!layout.isInventoryVisible()) {
            return null;
        }

        surface.drawText(class_2561.method_43471("screen.deathlogplus.detail.inventory"),
                layout.getDetailTextLeft(),
                layout.getInventoryHeaderTextY(),
                0xFFBFD4EA);
        renderGroupRules(surface, layout);

        class_1799 hoveredStack = null;
        for (SlotView slotView : slotViews) {
            ScreenPainter.drawSlot(surface, slotView.stack(), slotView.left(), slotView.top(),
                    slotView.placeholder());
            // Only non-empty stacks are highlighted and returned, and the overlay is drawn after
            // the slot so it covers the item.
            if (slotView.isHovered(mouseX, mouseY) && !slotView.stack().method_7960()) {
                hoveredStack = slotView.stack();
                surface.fill(slotView.left(), slotView.top(), slotView.left() + 16, slotView.top() + 16,
                        0x66FFFFFF);
            }
        }

        return hoveredStack;
    }

    /**
     * Uses the same offsets as rebuildSlotViews, so change both together or the rules drift off
     * the cells.
     */
    private void renderGroupRules(DrawSurface surface, DeathLogScreenLayout layout) {
        int left = layout.getInventoryLeft();
        int top = layout.getInventoryTop();
        int gridLeft = left + 18 + 4;
        int hotbarTop = top + 18 * 3 + 4;
        ScreenPainter.drawVerticalDivider(surface,
                left + 18 + 2, top - 1,
                hotbarTop + 18 + 1, 0x33FFFFFF);
        ScreenPainter.drawHorizontalDivider(surface, gridLeft,
                gridLeft + 18 * 9, hotbarTop - 2, 0x33FFFFFF);
        ScreenPainter.drawVerticalDivider(surface,
                gridLeft + 18 * 9 + 2, hotbarTop - 1,
                hotbarTop + 18 + 1, 0x33FFFFFF);
    }
}
