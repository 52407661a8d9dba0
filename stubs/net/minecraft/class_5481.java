// Stand-in for Minecraft 1.20.1's OrderedText (class_5481), not the game's code: one line of
// text, ready to draw.
package net.minecraft;

public record class_5481(String text, class_124 formatting) {
}
