/*
 * Leaf that wraps any Java object as given and returns it unchanged from getValue, null included.
 */
package com.wellato.mapper.model.impl.object;

import com.wellato.mapper.model.NodePrimitive;

public class ObjectNodePrimitive implements NodePrimitive {

    private final Object value;

    public ObjectNodePrimitive(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
