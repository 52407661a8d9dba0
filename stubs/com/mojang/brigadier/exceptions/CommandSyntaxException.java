// Stand-in for Brigadier's CommandSyntaxException, not its code: input that does not parse.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	/**
	 * Takes a plain message, not Brigadier's exception type.
	 */
	public CommandSyntaxException(final String message) {
		super(message);
	}
}
