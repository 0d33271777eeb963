package com.wellato.mapper.model;

/**
 * A leaf holding a plain Java value.
 */
public interface NodePrimitive extends NodeElement {

    Object getValue();

    @Override
    default Node getAsNode() {
        return null;
    }
}
