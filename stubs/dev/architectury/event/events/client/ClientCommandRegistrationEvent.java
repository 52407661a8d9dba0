// Stand-in for Architectury API 9's ClientCommandRegistrationEvent, not its code: fired once when
// the client's command dispatcher is made.
package dev.architectury.event.events.client;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.Event;

import net.minecraft.class_7157;

public interface ClientCommandRegistrationEvent {
	Event<ClientCommandRegistrationEvent> EVENT = new Event<>(listeners -> (dispatcher, context) ->
		listeners.forEach(listener -> listener.register(dispatcher, context)));

	void register(CommandDispatcher<ClientCommandSourceStack> dispatcher, class_7157 context);

	/**
	 * Empty here; Architectury's offers feedback and player methods.
	 */
	interface ClientCommandSourceStack {
	}
}
