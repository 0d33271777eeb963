// Stand-in for the middleware server's service request (see README.md): it POSTs the inputs as JSON,
// with the headers, to the URL in the system property middleware.services.url + /serviceId/operationId.
package com.solvavo.middleware.api;

import com.google.gson.Gson;
import com.solvavo.middleware.exceptions.MiddlewareException;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;

public class ServiceRequest {

    /** Opstatus of a call that got no answer. */
    public static final int NO_ANSWER_OPSTATUS = -1;

    private static final HttpClient HTTP_CLIENT = HttpClient.newHttpClient();

    private final OperationData operationData;
    private final Map<String, Object> inputs;
    private final Map<String, Object> headers;

    private ServiceRequest(OperationData operationData, Map<String, Object> inputs, Map<String, Object> headers) {
        this.operationData = operationData;
        this.inputs = inputs;
        this.headers = headers;
    }

    public String invokeServiceAndGetJson() throws MiddlewareException {
        try {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("middleware.services.url")
                    + "/" + operationData.serviceId + "/" + operationData.operationId))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(inputs)));
            headers.forEach((name, value) -> request.header(name, String.valueOf(value)));
            return HTTP_CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException | IllegalArgumentException e) {
            throw new MiddlewareException(NO_ANSWER_OPSTATUS, "Service call failed: " + e, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new MiddlewareException(NO_ANSWER_OPSTATUS, "Service call interrupted", e);
        }
    }

    /**
     * The stand-in has no session store, request attributes or authorization: those are taken and
     * not used.
     */
    public static class Builder {

        private final OperationData operationData;
        private Map<String, Object> inputs = new HashMap<>();
        private Map<String, Object> headers = new HashMap<>();

        Builder(OperationData operationData) {
            this.operationData = operationData;
        }

        public Builder withInputs(Map<String, Object> inputs) {
            this.inputs = inputs;
            return this;
        }

        public Builder withHeaders(Map<String, Object> headers) {
            this.headers = headers;
            return this;
        }

        public Builder withSessionMap(Map<String, Object> sessionMap) {
            return this;
        }

        public Builder withAttributes(Map<String, Object> attributes) {
            return this;
        }

        public Builder withAuthorizationToken(String authorizationToken) {
            return this;
        }

        public ServiceRequest build() {
            return new ServiceRequest(operationData, inputs, headers);
        }
    }
}
