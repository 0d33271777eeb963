/*
 * Lists the built-in components, each pairing a registry name with a factory created by reflection
 * from a class name when the enum loads. The engine factory copies these pairs into its registry.
 */
package com.wellato.component.factory;

import com.wellato.mobilefabric.util.ReflectionUtils;

public enum DefaultComponent {
    RULES_COMPONENT("RulesComponent", "com.wellato.component.rules.RulesComponentFactory"),
    SERVICE_INVOCATION_COMPONENT("ServiceInvocation", "com.wellato.component.service.ServiceComponentFactory"),
    EMAIL_COMPONENT("EmailComponent", "com.wellato.component.email.EmailComponentFactory");

    private final String componentName;
    private final ComponentFactory factory;

    DefaultComponent(String componentName, String componentClassName) {
        this.componentName = componentName;
        this.factory = (ComponentFactory) ReflectionUtils.newInstanceQuietly(componentClassName);
    }

    public String getName() {
        return componentName;
    }

    public ComponentFactory getFactory() {
        return factory;
    }
}
