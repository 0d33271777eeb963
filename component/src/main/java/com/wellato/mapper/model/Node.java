package com.wellato.mapper.model;

import java.util.Set;

/**
 * A keyed element whose values are nodes or primitives.
 */
public interface Node extends NodeElement {

    NodeElement getValue(String key);

    void setValue(String key, NodeElement value);

    Set<String> getKeys();

    /**
     * The value under key as a node, so lookups can be chained.
     */
    Node getAsNodeElement(String key);
}
