/*
 * Keeps a static registry from namespace to component factory, filled at class load with each
 * built-in default component, where callers can add, look up or wipe entries.
 */
package com.wellato.component.factory;

import java.util.HashMap;
import java.util.Map;

public final class ComponentEngineFactory {
    private static final Map<String, ComponentFactory> FACTORIES = init();

    public static void register(final String namespace,
                                final ComponentFactory componentFactory) {
        // Replaces any factory already registered under the same namespace, including a built-in
        // one.
        FACTORIES.put(namespace, componentFactory);
    }

    public static ComponentFactory get(final String namespace) {
        // Returns null for an unknown namespace, and for built-in names too after clear.
        return FACTORIES.get(namespace);
    }

    public static void clear() {
        FACTORIES.clear();
    }

    private static Map<String, ComponentFactory> init() {
        Map<String, ComponentFactory> factories = new HashMap<>();
        for (DefaultComponent component : DefaultComponent.values()) {
            factories.put(component.getName(), component.getFactory());
        }
        return factories;
    }

    private ComponentEngineFactory() {
    }
}
