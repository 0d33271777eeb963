// Stand-in for the middleware server's operation description (see README.md): only what the components call.
package com.solvavo.middleware.api;

public class OperationData {

    final String serviceId;
    final String operationId;

    private OperationData(String serviceId, String operationId) {
        this.serviceId = serviceId;
        this.operationId = operationId;
    }

    /**
     * The stand-in addresses a service by its id and operation alone; version and object id are
     * taken and not used.
     */
    public static class Builder {

        private String serviceId;
        private String operationId;

        public Builder withServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder withVersion(String version) {
            return this;
        }

        public Builder withObjectId(String objectId) {
            return this;
        }

        public Builder withOperationId(String operationId) {
            this.operationId = operationId;
            return this;
        }

        public OperationData build() {
            return new OperationData(serviceId, operationId);
        }
    }
}
