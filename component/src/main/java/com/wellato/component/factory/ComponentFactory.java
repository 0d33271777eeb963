/*
 * Contract for a component factory: it supplies its component, wraps a node into a component node,
 * and turns a parsed component descriptor into metadata, which may fail.
 */
package com.wellato.component.factory;

import com.wellato.component.Component;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.exception.ComponentException;
import com.wellato.component.vo.ComponentVo;
import com.wellato.mapper.model.Node;

/**
 * Factory for components
 */
public interface ComponentFactory {
    public Component getComponent();

    public Node constructComponentNode(Node node);

    public ComponentMetadata prepareComponentMetadata(
            ComponentVo componentVo) throws ComponentException;
}
