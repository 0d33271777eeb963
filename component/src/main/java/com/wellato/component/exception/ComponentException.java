/*
 * Checked exception for component errors, created either from a message and string error code or
 * from a ComponentErrorCode with format parameters, optionally with a root cause.
 */
package com.wellato.component.exception;

public class ComponentException extends BaseComponentException {

	private static final long	serialVersionUID		= 1L;
	
	/**
	 * Code used by the engine builder when a mandatory field is null.
	 */
	public static final String	MISSING_MANDATORY_ARGS	= "20410";

	public ComponentException(final String message, final String errorCode) {
		this(message, errorCode , null);
	}

	public ComponentException(final String message, final String errorCode, final Throwable rootException) {
		super(message, errorCode, rootException);
	}

	public ComponentException(final Throwable rootException, final ComponentErrorCode errorDetail, final Object... params) {
		super(rootException, errorDetail, params);
	}


	public ComponentException(final ComponentErrorCode errorDetail, final Object... params) {
		super(errorDetail, params);
	}


}
