/*
 * Gathers string constants used as names, keys and a header name elsewhere in the component, in a
 * final class whose private constructor keeps it from being instantiated or subclassed.
 */
package com.wellato.component.common;

public final class ComponentConstants {

	/**
	 * Empty and private, so the class serves only as a holder for its static constants.
	 */
	private ComponentConstants(){
		
	}
	
	public static final String SYSTEM_INTERNAL_NODE = "SYSTEM_INTERNAL_NODE";
	public static final String GLOBAL = "_global";
	public static final String LOCAL = "_local";
	public static final String FABRIC_SERVICE = "FABRIC_SERVICE";
	public static final String DEVICE_REQUEST = "DEVICE_REQUEST";
	public static final String IDENTITY = "IDENTITY";
	public static final String BACKEND_RESPONSE = "BACKEND_RESPONSE";
	public static final String SESSION = "SESSION";
	/**
	 * The constant name and its value differ: the value carries a FABRIC_ prefix, so any
	 * comparison against the literal must use the prefixed string.
	 */
	public static final String WORKFLOW_CONTEXT = "FABRIC_WORKFLOW_CONTEXT";
	public static final String FABRIC_EMAIL_CONFIG_PROVIDER = "FABRIC_EMAIL_CONFIG_PROVIDER";
	public static final String IDENTITY_HANDLER = "IDENTITY_HANDLER";
	public static final String AUTH_TOKEN = "AUTH_TOKEN";

	public static final String WORKFLOW_NODE = "WORKFLOW_NODE";
	public static final String GLOBAL_CONTEXT = "GLOBAL_CONTEXT";

	/**
	 * Lower-case keys, unlike the upper-case names above; RETRY_TYPE is the only one whose value
	 * uses an underscore instead of camel case.
	 */
	public static final String PROFILE_ATTR = "profile";
	public static final String SECURITY_ATTR = "security";
	public static final String WORKFLOW_ID = "workflowId";
	public static final String INSTANCE_GUID = "instanceGuid";
	public static final String RETRY_ELEMENT_ID = "retryElementId";
	public static final String RETRY_TYPE = "retry_type";

	/**
	 * Written in hyphenated header-name form, unlike every other value here.
	 */
	public static final String X_KONY_REQUESTID = "X-Kony-RequestId";
	public static final String GATEWAY_WRAPPER_OBJECT = "gatewaywrapperobject";
}
