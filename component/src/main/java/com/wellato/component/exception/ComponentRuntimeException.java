/*
 * Unchecked component exception; the two-argument constructor always uses UNKNOWN_ERROR as its
 * code.
 */
package com.wellato.component.exception;

import com.wellato.mobilefabric.exceptions.MobileFabricRuntimeException;

public class ComponentRuntimeException extends MobileFabricRuntimeException {
	private static final long	serialVersionUID	= 1L;
	
	private static final String UNKNOWN_ERROR = "20400";
	
	public ComponentRuntimeException(String message, Throwable cause) {
		super(message, UNKNOWN_ERROR, cause);
	}
	
	public ComponentRuntimeException(String message, String errorCode, Throwable cause) {
		super(message, errorCode, cause);
	}

}
