/*
 * Presents a local and a global node as one layered node. Lookups check this node's own entries
 * first, then the local node, then the global node. Writes stay in the own map and never reach
 * either wrapped node.
 */
package com.wellato.component;

import com.wellato.mapper.model.AbstractNode;
import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.NodeElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ComponentNode extends AbstractNode {

    private final Map<String, NodeElement> nodeMap = new HashMap<>();

    public ComponentNode(Node localNode, Node globalNode) {
        nodeMap.put("_local", localNode);
        nodeMap.put("_global", globalNode);
    }

    @Override
    public NodeElement getValue(String key) {
        // Values stored directly on this node take precedence
        if (nodeMap.get(key) != null) {
            // The "_local" and "_global" keys themselves resolve here, returning the wrapped
            // nodes.
            return nodeMap.get(key);
        }
        // Scan localNode
        NodeElement localValue = nodeMap.get("_local").getAsNode().getValue(key);
        if (localValue != null) {
            // Example: if local holds x=1 and global holds x=2, getValue("x") returns 1.
            return localValue;
        } else {
            // If it's not found in localNode, use the globalNode
            return nodeMap.get("_global").getAsNode().getValue(key);
        }
    }

    @Override
    public void setValue(String key, NodeElement value) {
        // A key set here hides the same key in both wrapped nodes, yet getKeys does not report it.
        nodeMap.put(key, value);
    }

    public void remove(String key) {
        // Cannot remove entries from local and global contexts
    }

    @Override
    public Set<String> getKeys() {
        Set<String> keys = new HashSet<>();
        keys.addAll(nodeMap.get("_local").getAsNode().getKeys());
        keys.addAll(nodeMap.get("_global").getAsNode().getKeys());
        return keys;
    }
}
