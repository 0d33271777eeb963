/*
 * Executes one configured backend service against the component's node tree. processCore checks
 * the metadata, places a FABRIC_SERVICE map with empty data and header maps under _local, and then
 * runs the input MVEL script, which fills those maps from the node. The maps, the session read
 * from the node's SESSION entry and any gateway wrapper from the global context are packed into a
 * ServiceInfo and sent through ServiceInvocationUtil. The JSON reply replaces the data entry of
 * FABRIC_SERVICE, and the output script then maps it onto the node, which is returned.
 */
package com.wellato.component.service;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wellato.component.AbstractComponent;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.GlobalContext;
import com.wellato.component.common.MWMapNodeImpl;
import com.wellato.component.exception.ComponentErrorCode;
import com.wellato.component.exception.ComponentException;
import com.wellato.component.service.common.ServiceComponentConstants;
import com.wellato.component.service.common.ServiceComponentException;
import com.wellato.component.service.common.ServiceInfo;
import com.wellato.component.service.common.ServiceInvocationUtil;
import com.wellato.component.vo.Param;
import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.impl.json.JsonNode;
import com.wellato.rules.actions.Language;
import com.wellato.rules.exception.ScriptException;
import com.wellato.service.vo.Service;
import com.wellato.service.vo.Services;
import com.solvavo.middleware.api.ServicesManager;
import com.solvavo.middleware.api.ServicesManagerHelper;
import com.solvavo.middleware.exceptions.MiddlewareException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServiceInvocationComponent extends AbstractComponent {

    private static final Logger LOGGER = LogManager.getLogger(ServiceInvocationComponent.class);

    @Override
    public Node processCore(GlobalContext globalContext, ComponentMetadata componentMetadata, Node node)
            throws ComponentException {
        LOGGER.debug("Executing Service Invocation component");
        // This is the Services payload that the factory stored as precompiled metadata.
        Services services = componentMetadata.getPreCompiledMetadata();
        validateServiceConfiguration(services);
        // empty data and header nodes for the input script to fill
        addFabricServiceNodeToComponentNode(node, new MWMapNodeImpl(), new MWMapNodeImpl());
        // Only the first service in the list is invoked; any further entries are ignored.
        return invokeService(globalContext, node, services.getService().get(0));
    }

    protected Node invokeService(GlobalContext context, Node node,
            Service service) throws ServiceComponentException {
        JsonObject jsonResponse;
        try {
            LOGGER.debug("Service Invocation is in progress.");
            // Config params become a key/value map; serviceId, version, operationId and objectId
            // select the operation, and any key that is absent yields null.
            Map<String, String> serviceData = getServiceDataMapFromServiceVo(service);
            ServiceInfo serviceInfo = new ServiceInfo(getServicesManager(),
                    serviceData.get(ServiceComponentConstants.SERVICE_ID),
                    serviceData.get(ServiceComponentConstants.VERSION),
                    serviceData.get(ServiceComponentConstants.OPERATION_ID),
                    serviceData.get(ServiceComponentConstants.OBJECT_ID));
            MWMapNodeImpl fabricServiceNode = buildInputData(service, node);
            // The casts assume the input script left MWMapNodeImpl maps under data and header; if
            // a script puts another node type there, a ClassCastException is thrown here.
            Map<String, Object> inputMap = ((MWMapNodeImpl) fabricServiceNode
                    .getValue(ServiceComponentConstants.DATA_NODE)).getMapFromNode();
            Map<String, Object> headersMap = ((MWMapNodeImpl) fabricServiceNode
                    .getValue(ServiceComponentConstants.HEADER_NODE)).getMapFromNode();
            Map<String, Object> attributeMap = prepareAttributeMap(context);
            serviceInfo.setAttributeMap(attributeMap);
            serviceInfo.setInputMap(inputMap);
            serviceInfo.setHeadersMap(headersMap);
            serviceInfo.setSessionMap(getSessionMapFromComponentNode(node));
            jsonResponse = ServiceInvocationUtil.invokeService(serviceInfo);
            // The response must be stored before the output script runs, since that script reads
            // it from FABRIC_SERVICE.
            addBackendResponseToFabricServiceNode(jsonResponse, node);
            buildOutputData(service, node);
        } catch (MiddlewareException e) {
            throw new ServiceComponentException(e, ComponentErrorCode.SERVICE_TASK_EXECUTION_FAILURE, e.getMessage());
        }

        LOGGER.debug("Finished executing Service Component");
        return node;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected Map<String, Object> getSessionMapFromComponentNode(Node node) {
        // Session may be a native map node or a JSON node; any other node type yields an empty
        // map.
        Node sessionNode = node.getValue("SESSION").getAsNode();
        if (sessionNode instanceof MWMapNodeImpl) {
            return ((MWMapNodeImpl) sessionNode).getMapFromNode();
        } else if (sessionNode instanceof JsonNode) {
            JsonObject sessionJson = ((JsonNode) sessionNode).getJsonElement().getAsJsonObject();
            try {
                // Gson's untyped Map conversion turns JSON numbers into Double, so a session value
                // 5 arrives as 5.0; a conversion failure is logged and an empty map is returned.
                return new Gson().fromJson(sessionJson, Map.class);
            } catch (Exception e) {
                LOGGER.error("Failed to prepare session Map from session JsonNode.", e);
            }
        }
        return new HashMap<>();
    }

    protected Map<String, String> getServiceDataMapFromServiceVo(Service service) {
        LOGGER.debug("Preparing metadata Map out of service vo object");
        List<Param> params = service.getConfig().getParam();
        Map<String, String> serviceData = new HashMap<>();
        // When keys repeat, the last param's value wins.
        params.forEach((p) -> serviceData.put(p.getKey(), p.getValue()));
        return serviceData;
    }

    protected ServicesManager getServicesManager() throws MiddlewareException {
        LOGGER.debug("Getting ServicesManager from ServicesManagerHelper.");
        return ServicesManagerHelper.getServicesManager();
    }

    protected MWMapNodeImpl buildInputData(Service service, Node node) throws ServiceComponentException {
        LOGGER.debug("resolving input script.");
        String inputScript = service.getInput().getRuleScript();
        try {
        	// The script runs against the whole component node and is expected to write into
        	// _local.FABRIC_SERVICE.data and header.
        	executeScript(node, inputScript);
        }catch(ScriptException e) {
        	// The failing script text is attached to the exception for diagnosis.
        	ServiceComponentException exception = new ServiceComponentException(e, ComponentErrorCode.SERVICE_TASK_INPUT_SCRIPT_EXECUTION_ERROR, e.getMessage());
    		exception.addAdditionInfo(ServiceComponentConstants.INPUT_SCRIPT, inputScript);
    		throw exception;
        }
        // Reads FABRIC_SERVICE back from the node rather than reusing the map built in
        // processCore, so a map the script replaced is still used.
        return (MWMapNodeImpl) node.getAsNodeElement("_local").getAsNodeElement("FABRIC_SERVICE")
                .getAsNode();
    }

    protected void addFabricServiceNodeToComponentNode(Node cNode, Node dataNode, Node headerNode) {
        LOGGER.debug("Adding FABRIC_SERVICE node to component node");
        // Each call replaces FABRIC_SERVICE with a fresh map, so the input maps are dropped once
        // the response is stored.
        Node lNode = cNode.getValue("_local").getAsNode();
        MWMapNodeImpl fabricService = new MWMapNodeImpl();
        fabricService.setValue(ServiceComponentConstants.DATA_NODE, dataNode);
        fabricService.setValue(ServiceComponentConstants.HEADER_NODE, headerNode);
        lNode.setValue("FABRIC_SERVICE", fabricService);
    }

    protected void addBackendResponseToFabricServiceNode(JsonObject jsonResponse, Node node) {
        LOGGER.debug("Adding backend response to fabric service node.");
        JsonNode jsonNode = new JsonNode(jsonResponse);
        // The header entry is set to null, so only the response under data is meant for the output
        // script.
        addFabricServiceNodeToComponentNode(node, jsonNode, null);
    }

    protected void buildOutputData(Service service, Node node) throws ServiceComponentException {
        LOGGER.debug("resolving output script.");
        String outputScript = service.getOutput().getRuleScript();
        try {
        	executeScript(node, outputScript);
        }catch(ScriptException e) {
        	ServiceComponentException exception = new ServiceComponentException(e, ComponentErrorCode.SERVICE_TASK_OUTPUT_SCRIPT_EXECUTION_ERROR,
        			e.getMessage());
        	exception.addAdditionInfo(ServiceComponentConstants.OUTPUT_SCRIPT, outputScript);
        	throw exception;
        }
    }
    
    protected void executeScript(Node node, String script) throws ScriptException {
    	 // The script runs as MVEL with the node as its execution context.
    	 Language.MVEL.getExecutor(script).execute(node);
    }

	private void validateServiceConfiguration(Services services) throws ServiceComponentException {
		// Valid only if there is at least one service and the first has a config; input and output
		// scripts are not checked here.
		boolean isValid = false;
		if (services != null) {
			List<Service> serviceList = services.getService();
			if (serviceList != null && serviceList.size() > 0) {
				Service service = serviceList.get(0);
				isValid = service.getConfig() != null;
			}
		}
		if (!isValid) {
			throw new ServiceComponentException(ComponentErrorCode.SERVICE_TASK_CONFIG_MISSING);
		}
	}
	
	private Map<String, Object> prepareAttributeMap(GlobalContext context) {
		Map<String, Object> attrMap = new HashMap<>();
		// Only the gateway wrapper object is carried across, and the util later adds its
		// formatting flag to this map.
		if (context.getAdditionalProperty(ServiceComponentConstants.GATEWAY_WRAPPER_OBJECT) != null) {
			attrMap.put(ServiceComponentConstants.GATEWAY_WRAPPER_OBJECT,
					context.getAdditionalProperty(ServiceComponentConstants.GATEWAY_WRAPPER_OBJECT));
		}
		return attrMap;
	}
}
