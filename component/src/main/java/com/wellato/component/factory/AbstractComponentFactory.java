/*
 * Wraps the caller's node in a component node together with a new local map node. It then passes
 * the result to a subclass hook before returning it.
 */
package com.wellato.component.factory;

import com.wellato.component.ComponentMapNode;
import com.wellato.component.ComponentNode;
import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.impl.json.JsonNode;

public abstract class AbstractComponentFactory implements ComponentFactory {
    @Override
    public Node constructComponentNode(Node node) {
        Node localNode = new ComponentMapNode();
        localNode.setValue("SYSTEM_INTERNAL_NODE", new JsonNode());
        Node cNode = new ComponentNode(localNode, node);
        addRequiredNodesToComponentNode(cNode);
        return cNode;
    }

    /**
     * Subclasses add their required nodes here, once for each component node built.
     */
    public abstract void addRequiredNodesToComponentNode(Node node);
}
