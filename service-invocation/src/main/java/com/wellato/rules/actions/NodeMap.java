/*
 * Lets a map-based script engine read and write a Node in place. Reads go to node.getValue: a
 * primitive yields its plain value and any other element yields a new NodeMap over it. Writes go
 * to node.setValue. The view holds no copy, so each get, put and containsKey sees the node as it
 * is at that moment.
 */
package com.wellato.rules.actions;

import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.NodeElement;
import com.wellato.mapper.model.NodePrimitive;
import com.wellato.mapper.model.impl.object.ObjectNodePrimitive;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Map view of a node for scripts: nested nodes read as NodeMaps, primitives as their values, and
 * put writes through setValue.
 */
final class NodeMap extends AbstractMap<String, Object> {

    private final Node node;

    NodeMap(Node node) {
        this.node = node;
    }

    @Override
    public Object get(Object key) {
        // Keys must be Strings; any other key type fails here with ClassCastException.
        NodeElement element = node.getValue((String) key);
        if (element instanceof NodePrimitive) {
            return ((NodePrimitive) element).getValue();
        }
        return element == null ? null : new NodeMap(element.getAsNode());
    }

    @Override
    public boolean containsKey(Object key) {
        return node.getValue((String) key) != null;
    }

    @Override
    public Object put(String key, Object value) {
        Object previous = get(key);
        // A NodeMap value is unwrapped to its node, so assigning one nested object to another key
        // stores the node and not the view. A NodeElement is stored as it is, and any other value
        // is wrapped in an ObjectNodePrimitive.
        node.setValue(key, value instanceof NodeMap ? ((NodeMap) value).node
                : value instanceof NodeElement ? (NodeElement) value : new ObjectNodePrimitive(value));
        return previous;
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        // A fresh set is built on each call, so removing entries from it never touches the node.
        Set<Entry<String, Object>> entries = new HashSet<>();
        for (String key : node.getKeys()) {
            entries.add(new SimpleEntry<>(key, get(key)));
        }
        return entries;
    }
}
