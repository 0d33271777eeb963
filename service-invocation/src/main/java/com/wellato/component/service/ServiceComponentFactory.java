/*
 * Supplies the component that invokes a backend service, and turns a component definition into its
 * metadata. The definition's payload is cast to Services and stored as precompiled metadata under
 * the definition's type, and the component reads it back when it executes.
 */
package com.wellato.component.service;

import com.wellato.component.Component;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.exception.ComponentException;
import com.wellato.component.factory.AbstractComponentFactory;
import com.wellato.component.vo.ComponentVo;
import com.wellato.mapper.model.Node;
import com.wellato.service.vo.Services;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServiceComponentFactory extends AbstractComponentFactory {

    private static final Logger LOGGER = LogManager.getLogger(ServiceComponentFactory.class);
    /**
     * One component instance is created per factory and returned by every getComponent call.
     */
    private final Component component = new ServiceInvocationComponent();

    @Override
    public Component getComponent() {
        return component;
    }

    @Override
    public ComponentMetadata prepareComponentMetadata(ComponentVo componentVo) throws ComponentException {
        LOGGER.debug("preparing component metadata");
        // The cast throws ClassCastException if the payload is not a Services object; a null
        // payload is stored as is.
        Services services = (Services) componentVo.getAny();
        ComponentMetadata componentMetadata = new ComponentMetadata(componentVo.getType());
        componentMetadata.setPreCompiledMetadata(services);
        return componentMetadata;
    }

    /**
     * Adds nothing, because the component builds its FABRIC_SERVICE node itself at execution time.
     */
    @Override
    public void addRequiredNodesToComponentNode(Node cNode) {

    }

  
}
