/*
 * Starts a local HTTP server that plays the Greeting service and points the service request at it
 * through the middleware.services.url property. The tests check that a descriptor unmarshals into
 * metadata and that the engine runs the input script, the call and the output script in order.
 * They also check that each stage that fails reports its own error code. The static fields answer
 * and received are shared with the server's handler thread: each test sets answer before it calls,
 * and the handler writes the request into received.
 */
package com.wellato.component.service;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.GlobalContext;
import com.wellato.component.common.MWMapNodeImpl;
import com.wellato.component.engine.ComponentEngineBuilder;
import com.wellato.component.engine.ComponentEngineHandler;
import com.wellato.component.exception.ComponentRuntimeException;
import com.wellato.component.factory.ComponentEngineFactory;
import com.wellato.component.service.common.ServiceComponentException;
import com.wellato.component.vo.ComponentVo;
import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.impl.json.JsonNode;
import com.wellato.service.vo.Service;
import com.wellato.service.vo.Services;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServiceInvocationComponentTest {

    /**
     * The two %s slots take the input and output scripts as raw element text, so a script must not
     * contain XML-special characters such as < or &, or unmarshalling fails.
     */
    private static final String DESCRIPTOR = """
            <component xmlns="http://www.vendor.example/ns/fabricComponent" type="ServiceInvocation">
              <services xmlns="http://www.wellato.com/ns/fabricService"
                        xmlns:c="http://www.wellato.com/ns/fabricCommons" xmlns:r="http://www.wellato.com/ns/fabricRules">
                <service>
                  <config>
                    <c:param key="serviceId" value="Greeting"/>
                    <c:param key="operationId" value="greet"/>
                  </config>
                  <input><r:ruleScript>%s</r:ruleScript></input>
                  <output><r:ruleScript>%s</r:ruleScript></output>
                </service>
              </services>
            </component>""";
    /**
     * Copies the global name into the request data and sets an X-Client header; the backend echoes
     * both, which is how the test sees that the script shaped the call.
     */
    private static final String INPUT_SCRIPT =
            "_local.FABRIC_SERVICE.data.name = _global.name; _local.FABRIC_SERVICE.header['X-Client'] = 'test';";
    private static final String OUTPUT_SCRIPT = "_global.greeting = _local.FABRIC_SERVICE.data.greeting;";

    private static HttpServer backend;
    private static String answer;
    private static String received;

    @BeforeAll
    static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back in
        // pointAtBackend.
        backend = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        backend.createContext("/Greeting/greet", exchange -> {
            // The body and header are joined with a space; for example, a body of {"name":"Ada"}
            // and an X-Client of test give {"name":"Ada"} test.
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + " "
                    + exchange.getRequestHeaders().getFirst("X-Client");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Sends the exact body length, so the client reads a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.start();
    }

    @AfterAll
    static void stopBackend() {
        backend.stop(0);
    }

    @BeforeEach
    void pointAtBackend() {
        // This is reset before every test because failuresCarryTheirCodes redirects it to a closed
        // port partway through.
        System.setProperty("middleware.services.url", "http://localhost:" + backend.getAddress().getPort());
        // The default answer has opstatus 0 and a greeting, so both validation and the output
        // script succeed.
        answer = "{\"opstatus\":0,\"greeting\":\"Hello, Ada\"}";
    }

    static ComponentMetadata metadata(String inputScript, String outputScript) throws Exception {
        // Both ComponentVo and Services are given to the context so that the nested services
        // element binds to Services; the factory chosen by the descriptor's type then turns the
        // value object into metadata.
        ComponentVo vo = (ComponentVo) JAXBContext.newInstance(ComponentVo.class, Services.class).createUnmarshaller()
                .unmarshal(new StringReader(String.format(DESCRIPTOR, inputScript, outputScript)));
        return ComponentEngineFactory.get(vo.getType()).prepareComponentMetadata(vo);
    }

    private static JsonNode input(String json) {
        JsonNode node = new JsonNode(JsonParser.parseString(json).getAsJsonObject());
        // Each input carries an empty SESSION node, which is why SESSION appears in the result
        // JSON checked at the end of the engine test.
        node.setValue("SESSION", new JsonNode());
        return node;
    }

    private static ServiceComponentException failure(String inputScript, String outputScript) throws Exception {
        // A null inputScript stands for metadata built from the type alone, with no descriptor,
        // which is the 20219 case.
        ComponentMetadata metadata = inputScript == null ? new ComponentMetadata("ServiceInvocation")
                : metadata(inputScript, outputScript);
        ComponentRuntimeException e = assertThrows(ComponentRuntimeException.class, () -> new ServiceInvocationComponent()
                .process(new GlobalContext(new HashMap<>()), metadata, input("{\"name\":\"Ada\"}")));
        // Checks that the runtime exception carries the same error code as the
        // ServiceComponentException it wraps.
        assertEquals(((ServiceComponentException) e.getCause()).getErrorCode(), e.getErrorCode());
        return (ServiceComponentException) e.getCause();
    }

    @Test
    void descriptorGivesMetadataWithConfigAndScripts() throws Exception {
        Service service = ((Services) metadata(INPUT_SCRIPT, OUTPUT_SCRIPT).getPreCompiledMetadata()).getService().get(0);
        assertEquals("serviceId", service.getConfig().getParam().get(0).getKey());
        assertEquals("Greeting", service.getConfig().getParam().get(0).getValue());
        assertEquals("greet", service.getConfig().getParam().get(1).getValue());
        assertEquals(INPUT_SCRIPT, service.getInput().getRuleScript());
        assertEquals(OUTPUT_SCRIPT, service.getOutput().getRuleScript());
    }

    @Test
    void engineInvokesServiceWithScriptInputsAndCopiesOutputIntoGlobal() throws Exception {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        // The handler completes the future with either the result node or the error, so the test
        // waits on a single future. If onError fires, the cast below fails with ClassCastException
        // instead of timing out.
        new ComponentEngineBuilder().withComponentsMetadata(List.of(metadata(INPUT_SCRIPT, OUTPUT_SCRIPT)))
                .withGlobalContext(new GlobalContext(new HashMap<>()))
                .withExecutorService(Executors.newSingleThreadExecutor()).withHandler(new ComponentEngineHandler() {
                    @Override
                    public void onSuccess(Node result) {
                        outcome.complete(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        outcome.complete(t);
                    }
                }).build().start(input("{\"name\":\"Ada\"}"));

        JsonNode result = (JsonNode) outcome.get(5, TimeUnit.SECONDS);
        assertEquals("{\"name\":\"Ada\"} test", received);
        // The result is the input plus the greeting: {"name":"Ada","SESSION":{}} gains greeting
        // from the answer through the output script.
        assertEquals("{\"name\":\"Ada\",\"SESSION\":{},\"greeting\":\"Hello, Ada\"}", result.getJsonElement().toString());
    }

    @Test
    void failuresCarryTheirCodes() throws Exception {
        assertEquals("20219", failure(null, null).getErrorCode());

        // _global.missing is absent, so reading .name from it makes the input script fail, giving
        // 20551 with the script text under Input script.
        ServiceComponentException input = failure("_local.FABRIC_SERVICE.data.name = _global.missing.name;", OUTPUT_SCRIPT);
        assertEquals("20551", input.getErrorCode());
        assertTrue(input.getAdditionalInfo().get("Input script").getAsString().contains("_global.missing.name"));

        // The answer has a valid opstatus but no greeting, so the call passes validation and the
        // output script fails, giving 20556.
        answer = "{\"opstatus\":0}";
        ServiceComponentException output = failure(INPUT_SCRIPT, OUTPUT_SCRIPT);
        assertEquals("20556", output.getErrorCode());
        assertEquals(OUTPUT_SCRIPT, output.getAdditionalInfo().get("Output script").getAsString());

        // The socket is bound and then closed at once, so its port is free with nothing listening
        // and the call is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("middleware.services.url", "http://localhost:" + closed.getLocalPort());
        }
        ServiceComponentException unreachable = failure(INPUT_SCRIPT, OUTPUT_SCRIPT);
        assertEquals("20220", unreachable.getErrorCode());
        // A call that gets no answer reports opstatus -1 together with code 20220.
        assertEquals("-1", unreachable.getAdditionalInfo().get("opstatus").getAsString());
    }

    @Test
    void sessionMapComesFromMapOrJsonSessionNodes() {
        ServiceInvocationComponent component = new ServiceInvocationComponent();
        ServiceComponentFactory factory = (ServiceComponentFactory) ComponentEngineFactory.get("ServiceInvocation");

        Map<String, Object> session = new HashMap<>(Map.of("user", "ada"));
        MWMapNodeImpl mapGlobal = new MWMapNodeImpl();
        mapGlobal.setValue("SESSION", new MWMapNodeImpl(session));
        // A map-backed SESSION is returned as the very same map instance, not a copy.
        assertSame(session, component.getSessionMapFromComponentNode(factory.constructComponentNode(mapGlobal)));

        JsonNode jsonGlobal = new JsonNode();
        jsonGlobal.setValue("SESSION", new JsonNode(JsonParser.parseString("{\"user\":\"ada\",\"n\":2}").getAsJsonObject()));
        // Values in a JSON-backed SESSION come back converted, and numbers arrive as Double, so 2
        // reads as 2.0.
        assertEquals(Map.of("user", "ada", "n", 2.0),
                component.getSessionMapFromComponentNode(factory.constructComponentNode(jsonGlobal)));
    }
}
