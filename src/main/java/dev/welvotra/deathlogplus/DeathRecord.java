package dev.welvotra.deathlogplus;

import java.util.List;

/**
 * One death of the player: when, why, where, the experience and the inventory it had, and the
 * world or server it happened in.
 */
public record DeathRecord(
	long timeMillis,
	String dateTime,
	String cause,
	String location,
	int experienceLevel,
	int totalExperience,
	String contextKey,
	String contextLabel,
	List<ItemSlot> slots
) {
}
