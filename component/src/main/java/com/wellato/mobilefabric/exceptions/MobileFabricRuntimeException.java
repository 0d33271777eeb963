/*
 * Unchecked exception carrying an error code string beside its message and cause; the code is set
 * once in the constructor.
 */
package com.wellato.mobilefabric.exceptions;

public class MobileFabricRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public MobileFabricRuntimeException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
