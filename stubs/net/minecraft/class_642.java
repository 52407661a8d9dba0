// Stand-in for Minecraft 1.20.1's ServerInfo (class_642), not the game's code: a server entry.
package net.minecraft;

public class class_642 {
	public String field_3752;
	public String field_3761;

	public class_642(final String name, final String address) {
		this.field_3752 = name;
		this.field_3761 = address;
	}
}
