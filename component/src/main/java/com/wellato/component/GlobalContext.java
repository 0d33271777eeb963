/*
 * Named property bag for one process; values go straight into the map given to the constructor,
 * and reads cast unchecked to the caller's type.
 */
package com.wellato.component;

import java.util.Map;

/**
 * Context, shared across one process.
 *
 */
public class GlobalContext {

    private final Map<String, Object> additionalProps;

    public GlobalContext(Map<String, Object> additionalProps) {
        this.additionalProps = additionalProps;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdditionalProperty(String name) {
        return (T) additionalProps.get(name);
    }

    public <T> void addAdditionalProperty(String name, T value) {
        additionalProps.put(name, value);
    }
}
