package dev.welvotra.deathlogplus;

/**
 * One inventory stack: its group (hotbar, main, armor or offhand), its index in that group and the
 * stack as its NBT text.
 */
public record ItemSlot(String group, int index, String nbt) {
}
