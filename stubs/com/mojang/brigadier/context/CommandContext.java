// Stand-in for Brigadier's CommandContext, not its code: the source that runs a command.
package com.mojang.brigadier.context;

/**
 * Holds only the source, without Brigadier's parsed arguments.
 */
public final class CommandContext<S> {
	private final S source;

	public CommandContext(final S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}
}
