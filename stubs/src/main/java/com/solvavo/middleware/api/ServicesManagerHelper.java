// Stand-in for the middleware server's services access (see README.md): only what the components call.
package com.solvavo.middleware.api;

import com.solvavo.middleware.exceptions.MiddlewareException;

public final class ServicesManagerHelper {

    private static final ServicesManager SERVICES_MANAGER = new ServicesManager();

    public static ServicesManager getServicesManager() throws MiddlewareException {
        return SERVICES_MANAGER;
    }

    private ServicesManagerHelper() {
    }
}
