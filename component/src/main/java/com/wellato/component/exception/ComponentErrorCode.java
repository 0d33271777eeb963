/*
 * Catalogue of component errors, each pairing a numeric code, a short type label and a message
 * template. Callers either read the raw template or fill its {0} placeholder through
 * MessageFormat; BaseComponentException draws code, type and formatted message from an entry.
 */
package com.wellato.component.exception;

import java.text.MessageFormat;

public enum ComponentErrorCode {

	/**
	 * Templates with {0} expect one argument; those without it ignore any argument passed.
	 */
	INTERNAL_ERROR(20410, "Internal Error", "Internal error occurred while executing the operation : {0}"),
	SERVICE_TASK_NULL_RESPONSE(20552, "Null response error", "Service call unsuccessful. Service response is received as null."),
	SERVICE_TASK_EMPTY_JSON_RESPONSE(20553, "Empty JSON response error", "Service call unsuccessful. Received empty JSON in service response."),
	SERVICE_TASK_FAILURE_OPSTATUS(20554, "Non zero opstatus response error", "Service call unsuccessful. Server responded with status code : {0}"),
	SERVICE_TASK_OPSTATUS_NOT_FOUND(20555, "No opstatus response error", "Service call unsuccessful. Server responded without any opstatus code."),
	SERVICE_TASK_MALFORMED_JSON_RESPONSE(20550, "Invalid JSON response format error", "Invalid JSON response from service call : {0}"),
	SERVICE_TASK_CONFIG_MISSING(20219, "Service not found error", "Service metadata is not available. Please republish the Fabric app."),
	SERVICE_TASK_INPUT_SCRIPT_EXECUTION_ERROR(20551, "Input script execution error", "Service call unsuccessful. Possible input parameter mismatch in service configuration : {0}"),
	SERVICE_TASK_OUTPUT_SCRIPT_EXECUTION_ERROR(20556, "Output script execution error", "Service call unsuccessful. Possible output parameter mismatch in service configuration : {0}"),
	SERVICE_TASK_EXECUTION_FAILURE(20220, "Exception while executing service", "Not able to execute service task due to : {0}"),
	EMAIL_COMPONENT_ENGINE_FAILURE(20510, "Exception while sending e-mail", "Email sending failed with error : {0}"),
	EMAIL_COMPONENT_TEMPLATE_EVALUATION_FAILURE(20511, "Template evaluation error", "Dollar ($) params used in the email are not defined in the parameters tab: {0}"),
	EMAIL_STATUS_API_RETURNS_REJECTED_OR_INITIAL(20512, "Email status is either Initial or Rejected", "Email status as per engagement server is Initial/Rejected."),
	/**
	 * This lone semicolon ends the constant list before the fields and constructor can follow.
	 */
	;

	private final int errorCode;
	private final String errorType;
	private final String message;

	ComponentErrorCode(int errorCode, String errorType, String message) {
		this.errorCode = errorCode;
		this.errorType = errorType;
		this.message = message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorType() {
		return errorType;
	}

	/**
	 * Calling getMessage() with no arguments picks this overload, so a "{0}" placeholder is
	 * returned literally, unformatted.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * MessageFormat formats numbers by locale, so SERVICE_TASK_FAILURE_OPSTATUS with 1500 gives
	 * "status code : 1,500" in an English locale, while a String "1500" stays as is; a missing
	 * argument leaves "{0}" in the text, and a single quote in a template would start a quoted
	 * section.
	 */
	public String getMessage(Object... params) {
		return MessageFormat.format(message, params);
	}
}
