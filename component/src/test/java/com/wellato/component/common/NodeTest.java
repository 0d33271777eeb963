/*
 * Checks ComponentNode's lookup across its own entries, a local map node and a global JSON node;
 * map nodes storing primitives unwrapped; and ComponentUtils reading ids from
 * THROW_SIGNAL_ELEMENTS.
 */
package com.wellato.component.common;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.wellato.component.ComponentMapNode;
import com.wellato.component.ComponentNode;
import com.wellato.component.utils.ComponentUtils;
import com.wellato.mapper.model.NodePrimitive;
import com.wellato.mapper.model.impl.json.JsonNode;
import com.wellato.mapper.model.impl.object.ObjectNodePrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class NodeTest {

    private static JsonNode json(String text) {
        return new JsonNode(JsonParser.parseString(text).getAsJsonObject());
    }

    /**
     * Casts to NodePrimitive, so the key must hold a primitive, not a node.
     */
    private static Object value(com.wellato.mapper.model.Node node, String key) {
        return ((NodePrimitive) node.getValue(key)).getValue();
    }

    @Test
    void componentNodeLooksUpOwnEntriesThenLocalThenGlobal() {
        ComponentMapNode local = new ComponentMapNode();
        local.setValue("a", new ObjectNodePrimitive("local a"));
        local.setValue("b", new ObjectNodePrimitive("local b"));
        JsonNode global = json("{\"a\":\"global a\",\"b\":\"global b\",\"c\":\"global c\"}");
        ComponentNode node = new ComponentNode(local, global);
        // Set after construction, so the own a shadows local a, while b falls through to local and
        // c to global.
        node.setValue("a", new ObjectNodePrimitive("own a"));

        assertEquals("own a", value(node, "a"));
        assertEquals("local b", value(node, "b"));
        assertEquals("global c", value(node, "c"));
        assertNull(node.getValue("d"));
        // _local yields the local node object itself; the key set is the union a, b, c, without
        // _local or _global.
        assertSame(local, node.getValue("_local"));
        assertEquals(Set.of("a", "b", "c"), node.getKeys());
    }

    @Test
    void mwMapNodeStoresPrimitivesRaw() {
        Map<String, Object> map = new HashMap<>();
        MWMapNodeImpl node = new MWMapNodeImpl(map);
        JsonNode child = new JsonNode();
        node.setValue("n", new ObjectNodePrimitive(5));
        node.setValue("child", child);

        // The backing map gets the raw 5 for a primitive and the child node object itself.
        assertEquals(5, map.get("n"));
        assertSame(child, map.get("child"));
        assertEquals(5, value(node, "n"));
        // A missing key must give a primitive holding null, since value() would throw on a null
        // result.
        assertNull(value(node, "missing"));

        ConcurrentMWMapNodeImpl concurrent = new ConcurrentMWMapNodeImpl();
        concurrent.setValue("n", new ObjectNodePrimitive(5));
        // That null-holding primitive overwrites 5, so n then reads as null.
        concurrent.setValue("n", node.getValue("missing"));
        assertNull(value(concurrent, "n"));
    }

    @Test
    void throwSignalElementsAreReadFromTheWorkflowContext() {
        MWMapNodeImpl context = new MWMapNodeImpl();
        assertNull(ComponentUtils.getClientUUID(context));

        context.setValue("THROW_SIGNAL_ELEMENTS", json("{\"clientUUID\":\"c-1\",\"tokenId\":42}"));
        assertEquals("c-1", ComponentUtils.getClientUUID(context));
        // The JSON number 42 is returned as the string 42.
        assertEquals("42", ComponentUtils.getTokenId(context));

        context.setValue("THROW_SIGNAL_ELEMENTS", json("{}"));
        assertNull(ComponentUtils.getTokenId(context));
    }
}
