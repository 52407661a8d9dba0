// Stand-in for Architectury API 9's Event, not its code: keeps the listeners, and invoker() calls
// them all.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	/** Host side: {@code fanOut} makes one T that calls each listener of the list. */
	public Event(final Function<List<T>, T> fanOut) {
		this.invoker = fanOut.apply(listeners);
	}

	/**
	 * There is no unregister here, unlike Architectury's Event.
	 */
	public void register(final T listener) {
		listeners.add(listener);
	}

	public T invoker() {
		return invoker;
	}
}
