/*
 * Unmarshals each descriptor with JAXB and lets the factory registered for its type prepare the
 * metadata. It then starts a local HTTP backend on a free port and prints each audit event.
 * Finally it runs the engine once on the input JSON and waits for the handler before shutting
 * down.
 */
package com.wellato.example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavo.middleware.api.events.impl.EventController;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.GlobalContext;
import com.wellato.component.audit.ComponentAuditInfo;
import com.wellato.component.engine.ComponentEngineBuilder;
import com.wellato.component.engine.ComponentEngineHandler;
import com.wellato.component.exception.ComponentRuntimeException;
import com.wellato.component.factory.ComponentEngineFactory;
import com.wellato.component.vo.ComponentVo;
import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.impl.json.JsonNode;
import com.wellato.service.vo.Services;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.bind.JAXBContext;

/**
 * The library's example, playing the workflow engine and its host: runs the components of the
 * given descriptor files, in order, on a node made from the input JSON, against a greeting
 * backend on localhost.
 * <p>
 * Usage: ServiceInvocationExample INPUT_JSON DESCRIPTOR.xml [DESCRIPTOR.xml ...]
 */
public final class ServiceInvocationExample {

    private static final String AUDIT_TOPIC = "system/internal/event/component/audit";

    public static void main(String[] args) throws Exception {
        // Services is listed so the context knows that type too; each descriptor file is still
        // cast to ComponentVo.
        JAXBContext jaxbContext = JAXBContext.newInstance(ComponentVo.class, Services.class);
        List<ComponentMetadata> metadata = new ArrayList<>();
        // args[0] is the input JSON, so descriptors start at index 1, and their order is the run
        // order.
        for (int i = 1; i < args.length; i++) {
            ComponentVo componentVo = (ComponentVo) jaxbContext.createUnmarshaller().unmarshal(new File(args[i]));
            // get returns null for an unregistered type, and the example then stops with a
            // NullPointerException.
            metadata.add(ComponentEngineFactory.get(componentVo.getType()).prepareComponentMetadata(componentVo));
        }

        HttpServer backend = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        backend.createContext("/", ServiceInvocationExample::greet);
        backend.start();
        // The URL is known only after the server has bound, and it is set before the engine runs.
        System.setProperty("middleware.services.url", "http://localhost:" + backend.getAddress().getPort());

        EventController.getInstance().getEventNotifier().subscribe(AUDIT_TOPIC, data -> {
            ComponentAuditInfo auditInfo = (ComponentAuditInfo) data;
            // Elapsed milliseconds are printed per run, with the error message only when that run
            // failed.
            System.out.println("audit: " + auditInfo.getComponentName() + " " + auditInfo.getElapsedTimestamp() + " ms"
                    + (auditInfo.getErrorMsg() == null ? "" : ", error: " + auditInfo.getErrorMsg()));
        });

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Whichever handler method runs counts it down once, so main waits for exactly one
        // outcome.
        CountDownLatch finished = new CountDownLatch(1);
        ComponentEngineHandler handler = new ComponentEngineHandler() {
            @Override
            public void onSuccess(Node result) {
                System.out.println(((JsonNode) result).getJsonElement());
                finished.countDown();
            }

            @Override
            public void onError(Throwable t) {
                // Errors may arrive wrapped in CompletionException, as in the engine test; one
                // unwrap reaches the component error.
                Throwable cause = t instanceof CompletionException ? t.getCause() : t;
                if (cause instanceof ComponentRuntimeException) {
                    ComponentRuntimeException error = (ComponentRuntimeException) cause;
                    System.out.println("error " + error.getErrorCode() + ": " + error.getMessage());
                } else {
                    System.out.println("error: " + cause);
                }
                finished.countDown();
            }
        };

        // The host hands over the input with a SESSION node.
        JsonNode input = new JsonNode(JsonParser.parseString(args[0]).getAsJsonObject());
        // An empty JsonNode here becomes an empty session map in the service component's Gson
        // path.
        input.setValue("SESSION", new JsonNode());
        new ComponentEngineBuilder().withComponentsMetadata(metadata).withGlobalContext(new GlobalContext(new HashMap<>()))
                .withExecutorService(executor).withHandler(handler).build().start(input);

        // Blocks until the handler has run; without a handler call, main would wait forever.
        finished.await();
        // Shut down only after the outcome, since the executor's non-daemon thread would otherwise
        // keep the JVM alive.
        executor.shutdown();
        backend.stop(0);
    }

    /**
     * The backend: greets the posted name, or answers a non-zero opstatus for a missing or empty one.
     */
    private static void greet(HttpExchange exchange) throws IOException {
        // A body that is not a JSON object makes this throw; a missing name counts as empty.
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String name = request.has("name") ? request.get("name").getAsString() : "";
        JsonObject answer = new JsonObject();
        if (name.isEmpty()) {
            // opstatus 1 with errmsg marks a failed call, opstatus 0 with greeting a successful
            // one.
            answer.addProperty("opstatus", 1);
            answer.addProperty("errmsg", "A name is needed.");
        } else {
            answer.addProperty("opstatus", 0);
            answer.addProperty("greeting", "Hello, " + name);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // Status is 200 even for the error answer; the fixed length must match the bytes written.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
