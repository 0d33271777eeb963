package com.wellato.mapper.model.impl.json;

import com.google.gson.JsonPrimitive;
import com.wellato.mapper.model.NodePrimitive;

public class JsonNodePrimitive implements NodePrimitive {

    private final JsonPrimitive primitive;

    public JsonNodePrimitive(JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    /**
     * A Boolean, a BigDecimal or a String, as the JSON value is.
     */
    @Override
    public Object getValue() {
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        return primitive.isNumber() ? primitive.getAsBigDecimal() : primitive.getAsString();
    }
}
