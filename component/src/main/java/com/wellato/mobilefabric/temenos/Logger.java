package com.wellato.mobilefabric.temenos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * Log4j 2 logger used as LOGGER.D().debugLog(Logger.T, "text {}", arg).
 */
public final class Logger {

    /** Marker passed with the engine's trace messages. */
    public static final Marker T = MarkerManager.getMarker("T");

    private final org.apache.logging.log4j.Logger logger;

    private Logger(Class<?> clazz) {
        this.logger = LogManager.getLogger(clazz);
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz);
    }

    /** Selects debug level for the log call that follows. */
    public Logger D() {
        return this;
    }

    public void debugLog(Marker marker, String message, Object... args) {
        logger.debug(marker, message, args);
    }
}
