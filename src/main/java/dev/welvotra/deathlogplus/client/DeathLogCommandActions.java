/*
 * Wraps one IntSupplier: running the command runs the supplier, and its int becomes the command
 * result. singleSuccess gives Brigadier's success value for that supplier to return.
 */
package dev.welvotra.deathlogplus.client;

import com.mojang.brigadier.Command;

import java.util.function.IntSupplier;

import lombok.RequiredArgsConstructor;

/**
 * What the client commands do, handed in by the controller.
 */
@RequiredArgsConstructor
public final class DeathLogCommandActions {
	private final IntSupplier openDeathLogAction;

	public int openDeathLog() {
		return openDeathLogAction.getAsInt();
	}

	public static int singleSuccess() {
		return Command.SINGLE_SUCCESS;
	}
}
