/*
 * Interface through which DeathLogClientController and the screen code reach the platform objects.
 * They use it for screens, key mappings, dimension ids, inventory capture, slot deserialization
 * and the clipboard.
 */
package dev.welvotra.deathlogplus.client;

import dev.welvotra.deathlogplus.ItemSlot;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;

/**
 * Minecraft operations used by the shared client code.
 */
public interface McAccess {

	class_437 getCurrentScreen(class_310 minecraft);

	void openScreen(class_310 minecraft, class_437 screen);

	/**
	 * The controller accepts a null result, and in that case registers and polls no key.
	 */
	class_304 createAndGetKeyMapping(String translationKey);

	String getDimensionId(class_746 player);

	List<ItemSlot> collectInventory(class_746 player);

	class_1799 deserializeSlot(ItemSlot slot);

	void setClipboard(class_310 minecraft, String text);

}
