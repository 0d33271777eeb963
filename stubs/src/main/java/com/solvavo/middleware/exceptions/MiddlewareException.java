// Stand-in for the middleware server's exception (see README.md): only what the components call.
package com.solvavo.middleware.exceptions;

public class MiddlewareException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int opstatusCode;

    public MiddlewareException(int opstatusCode, String message, Throwable cause) {
        super(message, cause);
        this.opstatusCode = opstatusCode;
    }

    public int getOpstatusCode() {
        return opstatusCode;
    }
}
