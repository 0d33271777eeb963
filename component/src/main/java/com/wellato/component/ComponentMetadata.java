/*
 * Holds one component's type, id and string parameters, plus two mutable slots: a flag for
 * asynchronous execution and an untyped precompiled object of any type.
 */
package com.wellato.component;

import java.util.HashMap;
import java.util.Map;

/**
 * DTO containing component configuration and necessary parameters
 */
public class ComponentMetadata {

    private final String type;

    private final String id;

    private final Map<String, String> paramMap;

    /**
     * Stored as Object; the getter casts to whatever type the caller assigns to, so a mismatch
     * fails with ClassCastException at the call site.
     */
    private Object preCompiledMetadata;

    private boolean async;

    public ComponentMetadata(String type, String id, Map<String, String> paramMap) {
        this.type = type;
        this.id = id;
        this.paramMap = paramMap;
    }

    public ComponentMetadata(String type) {
        // The type-only constructor leaves the id null and starts with an empty parameter map, so
        // every parameter lookup returns null.
        this(type, null, new HashMap<>());
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getParamByName(String paramName) {
        return this.paramMap.get(paramName);
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPreCompiledMetadata() {
        return (T) preCompiledMetadata;
    }

    public <T> void setPreCompiledMetadata(T preCompiledMetadata) {
        this.preCompiledMetadata = preCompiledMetadata;
    }
}
