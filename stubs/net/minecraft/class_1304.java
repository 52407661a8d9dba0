// Stand-in for Minecraft 1.20.1's EquipmentSlot (class_1304), not the game's code: the armor
// slots, feet to head.
package net.minecraft;

/**
 * Lacks the two hand slots the game lists first.
 */
public enum class_1304 {
	field_6166,
	field_6172,
	field_6174,
	field_6169
}
