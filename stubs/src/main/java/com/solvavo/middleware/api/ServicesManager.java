// Stand-in for the middleware server's services manager (see README.md): only what the components call.
package com.solvavo.middleware.api;

public class ServicesManager {

    public OperationData.Builder getOperationDataBuilder() {
        return new OperationData.Builder();
    }

    public ServiceRequest.Builder getRequestBuilder(OperationData operationData) {
        return new ServiceRequest.Builder(operationData);
    }
}
