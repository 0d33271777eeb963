package com.wellato.rules.exception;

/**
 * A script that could not be compiled or run.
 */
public class ScriptException extends Exception {

    private static final long serialVersionUID = 1L;

    public ScriptException(String message, Throwable cause) {
        super(message, cause);
    }
}
