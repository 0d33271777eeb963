/*
 * Sends a prepared ServiceInfo to the middleware and checks the reply. invokeService builds the
 * operation descriptor and the request from ServiceInfo, always adds a response-formatting
 * attribute set to true, and passes the raw reply string to validateServiceResponseAndReturnJson.
 * That method accepts only a non-empty JSON object whose opstatus reads as the string 0. Every
 * other outcome becomes a ServiceComponentException, which carries the reply text when there is
 * one.
 */
package com.wellato.component.service.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.wellato.component.exception.ComponentErrorCode;
import com.solvavo.middleware.api.OperationData;
import com.solvavo.middleware.api.ServiceRequest;
import com.solvavo.middleware.api.ServicesManager;
import com.solvavo.middleware.exceptions.MiddlewareException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class ServiceInvocationUtil {

    /**
     * Compared as a string via getAsString, so opstatus given as the number 0 or as the string "0"
     * passes, but 0.0 does not.
     */
    public static final String SUCCESS_OPSTATUS = "0";

    public static JsonObject invokeService(ServiceInfo serviceInfo) throws ServiceComponentException {
        try {
            ServicesManager manager = serviceInfo.getManager();
            // A null attribute map is replaced by a new one so that the formatting flag can always
            // be added.
            Map<String, Object> attributeMap = serviceInfo.getAttributeMap() != null ? serviceInfo.getAttributeMap() : new HashMap<>();
            attributeMap.put(ServiceComponentConstants.APPLY_RESPONSE_FORMATTING, true);
            OperationData operationData = manager.getOperationDataBuilder().withServiceId(serviceInfo.getServiceId())
                                          .withVersion(serviceInfo.getVersion()).withObjectId(serviceInfo.getObjectId())
                                           .withOperationId(serviceInfo.getOperationId()).build();
            ServiceRequest serviceRequest = manager.getRequestBuilder(operationData)
                                             .withInputs(serviceInfo.getInputMap())
                                              .withHeaders(serviceInfo.getHeadersMap())
                                              .withSessionMap(serviceInfo.getSessionMap())
                                              .withAttributes(attributeMap)
                                              .withAuthorizationToken(serviceInfo.getAuthorizationToken())
                                              .build();
            return validateServiceResponseAndReturnJson(serviceRequest.invokeServiceAndGetJson());
        } catch (MiddlewareException e) {
            ServiceComponentException exception = new ServiceComponentException(e, ComponentErrorCode.SERVICE_TASK_EXECUTION_FAILURE,e.getMessage());
            // The middleware's opstatus code is recorded as text alongside the error.
            exception.addAdditionInfo("opstatus",Integer.toString( e.getOpstatusCode()));
            throw exception;
        }
    }

    public static JsonObject validateServiceResponseAndReturnJson(String responseString) throws ServiceComponentException {
        JsonObject jsonResponse = null;
        try{
            // A null reply and an empty reply are both treated as no response.
            if (StringUtils.isEmpty(responseString)) {
                throw new ServiceComponentException(ComponentErrorCode.SERVICE_TASK_NULL_RESPONSE);
            }
            // Malformed text throws JsonSyntaxException, which is handled below with the raw
            // string attached.
            jsonResponse = new JsonParser().parse(responseString).getAsJsonObject();
             if (jsonResponse.entrySet().size() == 0) {
                 throw new ServiceComponentException(ComponentErrorCode.SERVICE_TASK_EMPTY_JSON_RESPONSE);
             }
             if (jsonResponse.get("opstatus") == null) {
                 throw new ServiceComponentException(ComponentErrorCode.SERVICE_TASK_OPSTATUS_NOT_FOUND);
             }
             String opstatus = jsonResponse.get("opstatus").getAsString();
             // For example, opstatus 8009 fails with that value, and the catch below attaches the
             // full reply.
             if (!SUCCESS_OPSTATUS.equals(opstatus)) {
                 throw new ServiceComponentException(ComponentErrorCode.SERVICE_TASK_FAILURE_OPSTATUS, opstatus);
             }
            return jsonResponse;
        } catch(JsonSyntaxException e){
        	ServiceComponentException exception = new ServiceComponentException(e,
        			ComponentErrorCode.SERVICE_TASK_MALFORMED_JSON_RESPONSE, e.getMessage());
        	exception.addAdditionInfo(ServiceComponentConstants.SERVICE_RESPONSE, responseString);
        	throw exception;
        } catch(ServiceComponentException e){
            // jsonResponse is still null in the empty-reply case, so nothing is attached then;
            // after a successful parse, the whole JSON text is added.
            if (jsonResponse != null) {
                e.addAdditionInfo(ServiceComponentConstants.SERVICE_RESPONSE, jsonResponse.toString());
            }
            throw e;
        }
    }

    private ServiceInvocationUtil() {
    }
}
