package dev.welvotra.deathlogplus.client.ui.deathlog;

import net.minecraft.class_1799;

/** A renderable view for one item slot. */
public record SlotView(class_1799 stack, int left, int top, boolean placeholder) {
    /** True when the mouse sits over this slot's 16x16 item rectangle. */
    public boolean isHovered(int mouseX, int mouseY) {
        // The right and bottom edges are exclusive. A slot at left 10 covers x from 10 through 25.
        return mouseX >= left && mouseX < left + 16
                && mouseY >= top && mouseY < top + 16;
    }
}
