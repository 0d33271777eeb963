package com.wellato.mapper.model;

/**
 * A value in a node tree: either a node with keys or a primitive.
 */
public interface NodeElement {

    /**
     * This element as a node, or null for a primitive.
     */
    Node getAsNode();
}
