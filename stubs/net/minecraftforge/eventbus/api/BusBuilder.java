// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public final class BusBuilder {
  public static IEventBus builder() {
    return new IEventBus() {
      private record Listener(Class<?> type, Consumer<Event> consumer) {}
      private final List<Listener> listeners = new CopyOnWriteArrayList<>();
      // Priority and receiveCancelled are ignored: listeners run in the order they were added and
      // still get canceled events.
      @SuppressWarnings("unchecked")
      public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, (Consumer<Event>) consumer));
      }
      public boolean post(Event event) {
        for (Listener l : listeners) if (l.type.isInstance(event)) l.consumer.accept(event);
        return event.isCanceled();
      }
    };
  }
}
