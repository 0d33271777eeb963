package com.wellato.mapper.model.impl.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellato.mapper.model.AbstractNode;
import com.wellato.mapper.model.NodeElement;
import com.wellato.mapper.model.NodePrimitive;

import java.util.Set;

/**
 * Node over a Gson JSON object; writes change that object.
 */
public class JsonNode extends AbstractNode {

    private static final Gson GSON = new Gson();

    private final JsonObject jsonObject;

    public JsonNode() {
        this(new JsonObject());
    }

    public JsonNode(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JsonElement getJsonElement() {
        return jsonObject;
    }

    /**
     * A JsonNode for an object member, a JsonNodePrimitive for a primitive, null for a missing key
     * (and for JSON null or an array).
     */
    @Override
    public NodeElement getValue(String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && element.isJsonObject()) {
            return new JsonNode(element.getAsJsonObject());
        }
        return element != null && element.isJsonPrimitive() ? new JsonNodePrimitive(element.getAsJsonPrimitive()) : null;
    }

    /**
     * Takes a JsonNode, or a NodePrimitive whose value becomes the JSON value.
     */
    @Override
    public void setValue(String key, NodeElement value) {
        jsonObject.add(key, value instanceof NodePrimitive ? GSON.toJsonTree(((NodePrimitive) value).getValue())
                : ((JsonNode) value).getJsonElement());
    }

    @Override
    public Set<String> getKeys() {
        return jsonObject.keySet();
    }
}
