package com.wellato.component;

import com.wellato.mapper.model.Node;

/**
 * Wrapper of a component instance, which can be executed
 */
public interface Component {

    /**
     * Runs the component on incomingNode; only unchecked exceptions can escape.
     */
    Node process(GlobalContext globalContext, ComponentMetadata componentMetadata, Node incomingNode);
}
