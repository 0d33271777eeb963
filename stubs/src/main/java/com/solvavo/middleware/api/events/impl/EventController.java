// Stand-in for the middleware server's event bus (see README.md): notify hands the data to each
// listener subscribed to the topic, on the calling thread.
package com.solvavo.middleware.api.events.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventController {

    private static final EventController INSTANCE = new EventController();

    private final EventNotifier eventNotifier = new EventNotifier();

    public static EventController getInstance() {
        return INSTANCE;
    }

    public EventNotifier getEventNotifier() {
        return eventNotifier;
    }

    public static final class EventNotifier {

        private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();

        /** The host's side: registers a listener for a topic. */
        public void subscribe(String topic, Consumer<Object> listener) {
            listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
        }

        public void notify(String topic, Object data) {
            listeners.getOrDefault(topic, List.of()).forEach(listener -> listener.accept(data));
        }
    }

    private EventController() {
    }
}
