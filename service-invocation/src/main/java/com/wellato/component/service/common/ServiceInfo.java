/*
 * Holds the address of one service operation, fixed at construction, and four request maps that
 * stay null until their setters run. The getters return the stored references, so a caller that
 * changes a returned map changes what this object holds. The setters likewise keep the map they
 * are given rather than a copy, and getAuthorizationToken reads no field at all.
 */
package com.wellato.component.service.common;

import com.solvavo.middleware.api.ServicesManager;

import java.util.Map;

/**
 * What one service call needs: the manager, the service's address and the request's maps.
 */
public class ServiceInfo {

    /**
     * The five address values are final and set only by the constructor; none is checked, so a
     * null id is kept as it is.
     */
    private final ServicesManager manager;
    private final String serviceId;
    private final String version;
    private final String operationId;
    private final String objectId;
    /**
     * The four request maps are the only mutable state; calling a setter again replaces the whole
     * map rather than merging into it.
     */
    private Map<String, Object> inputMap;
    private Map<String, Object> headersMap;
    private Map<String, Object> sessionMap;
    private Map<String, Object> attributeMap;

    public ServiceInfo(ServicesManager manager, String serviceId, String version, String operationId, String objectId) {
        this.manager = manager;
        this.serviceId = serviceId;
        this.version = version;
        this.operationId = operationId;
        this.objectId = objectId;
    }

    public ServicesManager getManager() {
        return manager;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getVersion() {
        return version;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getObjectId() {
        return objectId;
    }

    public Map<String, Object> getInputMap() {
        return inputMap;
    }

    public void setInputMap(Map<String, Object> inputMap) {
        this.inputMap = inputMap;
    }

    public Map<String, Object> getHeadersMap() {
        return headersMap;
    }

    public void setHeadersMap(Map<String, Object> headersMap) {
        this.headersMap = headersMap;
    }

    public Map<String, Object> getSessionMap() {
        return sessionMap;
    }

    public void setSessionMap(Map<String, Object> sessionMap) {
        this.sessionMap = sessionMap;
    }

    public Map<String, Object> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(Map<String, Object> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * Null: nothing in this component sets a token.
     */
    public String getAuthorizationToken() {
        return null;
    }
}
