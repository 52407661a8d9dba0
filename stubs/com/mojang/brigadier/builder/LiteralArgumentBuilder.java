// Stand-in for Brigadier's LiteralArgumentBuilder, not its code: a literal word and the command
// that it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

/**
 * Holds no child nodes or requirements, unlike Brigadier's builder.
 */
public final class LiteralArgumentBuilder<S> {
	private final String literal;
	private Command<S> command;

	private LiteralArgumentBuilder(final String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(final String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public LiteralArgumentBuilder<S> executes(final Command<S> command) {
		this.command = command;
		return this;
	}

	public String getLiteral() {
		return literal;
	}

	public Command<S> getCommand() {
		return command;
	}
}
