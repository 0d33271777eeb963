/*
 * Drives the component engine end to end with test component types. register puts a factory into
 * the static ComponentEngineFactory registry whose component runs a Core lambda. start builds an
 * engine on one shared named executor, and its handler completes the per-test outcome future with
 * the result or the Throwable. Audit events collect in a static list that is cleared before each
 * test.
 */
package com.wellato.component.engine;

import static org.junit.jupiter.api.Assertions.*;

import com.solvavo.middleware.api.events.impl.EventController;
import com.wellato.component.AbstractComponent;
import com.wellato.component.Component;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.ComponentNode;
import com.wellato.component.GlobalContext;
import com.wellato.component.audit.ComponentAuditInfo;
import com.wellato.component.exception.ComponentErrorCode;
import com.wellato.component.exception.ComponentException;
import com.wellato.component.exception.ComponentRuntimeException;
import com.wellato.component.factory.AbstractComponentFactory;
import com.wellato.component.factory.ComponentEngineFactory;
import com.wellato.component.vo.ComponentVo;
import com.wellato.mapper.model.Node;
import com.wellato.mapper.model.NodePrimitive;
import com.wellato.mapper.model.impl.json.JsonNode;
import com.wellato.mapper.model.impl.object.ObjectNodePrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ComponentEngineTest {

    /**
     * A registered type's body: takes the node processCore receives and returns the node to pass
     * on.
     */
    interface Core {
        Node run(Node node) throws ComponentException;
    }

    /**
     * A single named thread, so an async component reports engine-executor as its thread name;
     * shut down once after all tests.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> new Thread(r, "engine-executor"));
    /**
     * Copy-on-write, since the subscriber may add from the executor thread while the test thread
     * reads.
     */
    private static final List<ComponentAuditInfo> AUDITS = new CopyOnWriteArrayList<>();

    static {
        // Subscribed once when the class loads; each payload on the audit topic is cast to
        // ComponentAuditInfo and kept.
        EventController.getInstance().getEventNotifier().subscribe("system/internal/event/component/audit",
                data -> AUDITS.add((ComponentAuditInfo) data));
    }

    /**
     * A new instance per test; get() returns whichever of result or error completed it first, and
     * the test casts accordingly.
     */
    private final CompletableFuture<Object> outcome = new CompletableFuture<>();

    @BeforeEach
    void clearAudits() {
        AUDITS.clear();
    }

    @AfterAll
    static void stopExecutor() {
        EXECUTOR.shutdown();
    }

    /** Registers a component type whose factory adds ADDED to each component node. */
    static void register(String type, Core core) {
        ComponentEngineFactory.register(type, new AbstractComponentFactory() {
            @Override
            public Component getComponent() {
                return new AbstractComponent() {
                    @Override
                    public Node processCore(GlobalContext globalContext, ComponentMetadata metadata, Node node)
                            throws ComponentException {
                        // Global context and metadata are ignored; only the node reaches the test
                        // body.
                        return core.run(node);
                    }
                };
            }

            @Override
            public ComponentMetadata prepareComponentMetadata(ComponentVo componentVo) {
                return new ComponentMetadata(componentVo.getType());
            }

            @Override
            public void addRequiredNodesToComponentNode(Node node) {
                // The first test sees ADDED inside processCore, so this hook runs before the
                // component body.
                node.setValue("ADDED", new ObjectNodePrimitive("by factory"));
            }
        });
    }

    /**
     * Metadata order is the run order; build() needs the handler, as the first test shows by
     * leaving it out.
     */
    private void start(Node input, ComponentMetadata... metadata) throws ComponentException {
        new ComponentEngineBuilder().withComponentsMetadata(List.of(metadata))
                .withGlobalContext(new GlobalContext(new HashMap<>())).withExecutorService(EXECUTOR)
                .withHandler(new ComponentEngineHandler() {
                    @Override
                    public void onSuccess(Node result) {
                        // Outcomes go through the future so that assertions run on the test thread
                        // after get().
                        outcome.complete(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        outcome.complete(t);
                    }
                }).build().start(input);
    }

    private static Object value(Node node, String key) {
        return ((NodePrimitive) node.getValue(key)).getValue();
    }

    /**
     * Async metadata; the chain test expects such a component to run on engine-executor.
     */
    private static ComponentMetadata async(String type) {
        ComponentMetadata metadata = new ComponentMetadata(type);
        metadata.setAsync(true);
        return metadata;
    }

    @Test
    void buildWithAFieldLeftOutFails() {
        // The handler is the only part left out, and build() itself must throw before anything
        // starts.
        ComponentException e = assertThrows(ComponentException.class, () -> new ComponentEngineBuilder()
                .withComponentsMetadata(List.of()).withGlobalContext(new GlobalContext(new HashMap<>()))
                .withExecutorService(EXECUTOR).build());
        assertEquals("20410", e.getErrorCode());
        assertEquals("Missing mandatory arguments.", e.getMessage());
    }

    @Test
    void chainFeedsEachGlobalResultToTheNextAndRunsAsyncOnesOnTheExecutor() throws Exception {
        register("first", node -> {
            // A registered type gets the layered node: its factory's entry, then _local, then _global.
            assertTrue(node instanceof ComponentNode);
            assertEquals("by factory", value(node, "ADDED"));
            assertTrue(node.getValue("SYSTEM_INTERNAL_NODE") instanceof JsonNode);
            // Writes to _global, which carries results to the next component; name is found there
            // through the layered lookup.
            node.getValue("_global").getAsNode().setValue("first", new ObjectNodePrimitive(value(node, "name") + "!"));
            return node;
        });
        register("second", node -> {
            // Reading first proves the chaining, and the thread name proves where the async
            // component ran.
            node.getValue("_global").getAsNode().setValue("second",
                    new ObjectNodePrimitive(value(node, "first") + " on " + Thread.currentThread().getName()));
            return node;
        });
        Node input = new JsonNode();
        input.setValue("name", new ObjectNodePrimitive("Ada"));

        start(input, new ComponentMetadata("first"), async("second"));

        Node result = (Node) outcome.get(5, TimeUnit.SECONDS);
        assertEquals("Ada! on engine-executor", value(result, "second"));
        assertEquals(2, AUDITS.size());
    }

    @Test
    void failureReachesOnErrorAndSkipsLaterComponents() throws Exception {
        register("failing", node -> {
            throw new ComponentException(ComponentErrorCode.SERVICE_TASK_EXECUTION_FAILURE, "down");
        });
        // later fails the test if it ever runs, so the chain must stop at the first failure.
        register("later", node -> fail("ran after a failure"));

        start(new JsonNode(), new ComponentMetadata("failing"), async("later"));

        // onError gets a CompletionException wrapping a ComponentRuntimeException whose code and
        // message derive from the thrown ComponentException.
        ComponentRuntimeException error = (ComponentRuntimeException) ((CompletionException) outcome.get(5,
                TimeUnit.SECONDS)).getCause();
        assertEquals("20220", error.getErrorCode());
        assertEquals("Not able to execute service task due to : down", error.getMessage());
        assertEquals(1, AUDITS.size());
    }

    @Test
    void auditHasOneEventPerRunWithTimingOrError() throws Exception {
        register("slow", node -> {
            try {
                // A 30 ms sleep gives the audited elapsed time a known lower bound.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return node;
        });
        Node input = new JsonNode();
        start(input, new ComponentMetadata("slow"));
        outcome.get(5, TimeUnit.SECONDS);

        assertEquals(1, AUDITS.size());
        ComponentAuditInfo success = AUDITS.get(0);
        assertEquals("slow", success.getComponentName());
        // The audit keeps the input object itself, and the outgoing node's _global is that same
        // object, not a copy.
        assertSame(input, success.getIncomingNode());
        assertSame(input, success.getOutgoingNode().getValue("_global"));
        assertTrue(success.getElapsedTimestamp() >= 30);
        assertTrue(success.getStartTimestamp() > 0);
        assertNull(success.getException());
        assertNull(success.getErrorMsg());

        IllegalStateException broken = new IllegalStateException("broken");
        register("broken", node -> {
            throw broken;
        });
        // process is called directly, with a null global context; an unchecked exception from the
        // body comes out as ComponentRuntimeException and is still audited.
        ComponentRuntimeException error = assertThrows(ComponentRuntimeException.class, () -> ComponentEngineFactory
                .get("broken").getComponent().process(null, new ComponentMetadata("broken"), input));
        assertEquals("20400", error.getErrorCode());

        assertEquals(2, AUDITS.size());
        ComponentAuditInfo failure = AUDITS.get(1);
        assertSame(broken, failure.getException());
        assertEquals("Exception while processing component broken", failure.getErrorMsg());
        // A failed run keeps the original exception and a message naming the component, but no
        // outgoing node.
        assertNull(failure.getOutgoingNode());
    }

    @Test
    void factoryRegistryReplacesAndClears() {
        assertNull(ComponentEngineFactory.get("RulesComponent"));
        register("replaced", node -> node);
        AbstractComponentFactory before = (AbstractComponentFactory) ComponentEngineFactory.get("replaced");
        register("replaced", node -> node);
        assertNotSame(before, ComponentEngineFactory.get("replaced"));
        // clear() empties the whole static registry; other tests register their types again before
        // starting.
        ComponentEngineFactory.clear();
        assertNull(ComponentEngineFactory.get("replaced"));
    }
}
