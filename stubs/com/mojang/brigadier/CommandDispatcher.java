// Stand-in for Brigadier's CommandDispatcher, not its code: finds the registered literal that the
// input names and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> literals = new ArrayList<>();

	public void register(final LiteralArgumentBuilder<S> command) {
		literals.add(command);
	}

	/**
	 * Matches only the whole trimmed input to a literal; Brigadier parses arguments and nested
	 * nodes.
	 */
	public int execute(final String input, final S source) throws CommandSyntaxException {
		for (final LiteralArgumentBuilder<S> literal : literals) {
			if (literal.getLiteral().equals(input.trim()) && literal.getCommand() != null) {
				return literal.getCommand().run(new CommandContext<>(source));
			}
		}
		throw new CommandSyntaxException("Unknown or incomplete command: " + input);
	}
}
