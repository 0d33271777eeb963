/*
 * Nodes serve as their own node view; keyed lookups chain through getValue's result.
 */
package com.wellato.mapper.model;

public abstract class AbstractNode implements Node {

    @Override
    public Node getAsNode() {
        return this;
    }

    @Override
    public Node getAsNodeElement(String key) {
        return getValue(key).getAsNode();
    }
}
