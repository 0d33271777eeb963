/*
 * Holds shared keys: the names of the data and header entries under FABRIC_SERVICE, the config
 * param keys that identify the backend operation, the context and request attribute keys, and
 * labels used when attaching diagnostic info to exceptions.
 */
package com.wellato.component.service.common;

public final class ServiceComponentConstants {
	
	
	public static final String OBJECT_SERVICE = "OBJECT";
	
	public static final String HEADER_NODE = "header";

	public static final String DATA_NODE = "data";

	public static final String SERVICE_ID = "serviceId";

	public static final String VERSION = "version";
	
	public static final String OBJECT_ID = "objectId";

	public static final String OPERATION_ID = "operationId";

	public static final String GATEWAY_WRAPPER_OBJECT = "gatewaywrapperobject";
	
	public static final String APPLY_RESPONSE_FORMATTING = "KONY_SERVER_INTERNAL_APPLY_RESPONSE_FORMATTING";
	
	public static final String OUTPUT_SCRIPT = "Output script";
	
	public static final String INPUT_SCRIPT = "Input script";
	
	public static final String SERVICE_RESPONSE = "Service response";
	

	private ServiceComponentConstants() {
	}

}
