// Stand-in for Minecraft 1.20.1's SaveProperties (class_5219), not the game's code.
package net.minecraft;

public interface class_5219 {
	String method_150();
}
