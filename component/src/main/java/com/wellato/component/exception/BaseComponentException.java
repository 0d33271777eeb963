/*
 * Checked exception that carries an error code, an error type and extra key/value details, and
 * logs itself at error level as soon as it is constructed. The shorter constructors all funnel
 * into the four-argument one, taking code, type and message either from the caller or from a
 * ComponentErrorCode entry. getErrorInfo serialises everything, stack trace included, into one
 * JSON string.
 */
package com.wellato.component.exception;

import com.google.gson.JsonObject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BaseComponentException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LogManager.getLogger(BaseComponentException.class);
	private final String errorCode;
	private final String errorType;
	private final JsonObject additionalInfo = new JsonObject();
	private static final String ADDITIONAL_INFO = "additionalInfo";
	private static final String ERROR_MESSAGE = "errmsg";
	private static final String ERROR_TYPE = "errorType";
	private static final String ERROR_CODE = "errorCode";
	private static final String ERROR_STACKTRACE = "stackTrace";

    public BaseComponentException(String message, String errorCode) {
        this(message, errorCode, null);
    }

    public BaseComponentException(String message, String errorCode, Throwable rootException) {
        // Without an explicit type, the type of INTERNAL_ERROR ("Internal Error") is used whatever
        // errorCode is passed.
        this(message, errorCode, ComponentErrorCode.INTERNAL_ERROR.getErrorType(), rootException);
    }

    public BaseComponentException(String message, String errorCode, String errorType, Throwable rootException) {
        super(message, rootException);
        this.errorCode = errorCode;
        this.errorType = errorType;
        // Logging happens here, so every instance is logged even if it is never thrown; there are
        // three placeholders and four arguments, so the trailing rootException is logged as the
        // throwable, giving for example "MW20410: BaseComponentException - ..." plus the cause's
        // trace.
        LOGGER.error("MW{}: {} - {}", errorCode, getClass().getSimpleName(), getMessage(), rootException);
    }

    public BaseComponentException(Throwable rootException, ComponentErrorCode componentErrorCode, Object... params) {
		// The int code is turned into text, so 20554 becomes "20554"; params fill the entry's {0}
		// placeholder.
		this(componentErrorCode.getMessage(params), Integer.toString(componentErrorCode.getErrorCode()), componentErrorCode.getErrorType(), rootException);
    }

    public BaseComponentException(ComponentErrorCode componentErrorCode, Object... params) {
    	// The null resolves to the Throwable parameter, since the second argument is a
    	// ComponentErrorCode, so this builds an exception with no cause.
    	this(null, componentErrorCode, params);
    }

    public String getErrorCode() {
		return errorCode;
	}
    
    public String getErrorType() {
		return errorType;
	}

	/**
	 * Returns this so calls can be chained; adding the same key again replaces the earlier value.
	 */
	public BaseComponentException addAdditionInfo(String infoKey, String infoValue){
    	this.additionalInfo.addProperty(infoKey, infoValue);
    	return this;
    }

	/**
	 * Returns the live object, so changes made by the caller show up in later getErrorInfo output.
	 */
	public JsonObject getAdditionalInfo() {
		return this.additionalInfo;
	}

    public String getErrorInfo(){
    	JsonObject errorInfo = new JsonObject();
		String trace = ExceptionUtils.getStackTrace(this);
		errorInfo.addProperty(ERROR_CODE, errorCode);
		// The additional info is nested as a JSON string, not as an object, so readers must parse
		// that field a second time.
		errorInfo.addProperty(ADDITIONAL_INFO,additionalInfo.toString());
		errorInfo.addProperty(ERROR_MESSAGE, getMessage());
		errorInfo.addProperty(ERROR_TYPE, errorType);
		errorInfo.addProperty(ERROR_STACKTRACE, trace);
		return errorInfo.toString();
	}
}
