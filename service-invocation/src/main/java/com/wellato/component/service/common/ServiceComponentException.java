/*
 * Gives the service layer its own exception type, which adds no state and passes every
 * constructor's arguments unchanged to ComponentException.
 */
package com.wellato.component.service.common;

import com.wellato.component.exception.ComponentErrorCode;
import com.wellato.component.exception.ComponentException;

public class ServiceComponentException extends ComponentException {

    private static final long serialVersionUID = 1L;

    public ServiceComponentException(String message, String errorCode) {
        super(message, errorCode);
    }

    /**
     * Use this form to wrap a lower-level failure, so the root cause travels with the error code
     * and its params.
     */
    public ServiceComponentException(Throwable rootException, ComponentErrorCode errorDetail, Object... params) {
        super(rootException, errorDetail, params);
    }

    public ServiceComponentException(ComponentErrorCode errorDetail, Object... params) {
        super(errorDetail, params);
    }

}
