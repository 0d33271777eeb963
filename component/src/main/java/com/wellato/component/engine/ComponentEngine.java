/*
 * Runs components in metadata order as a CompletableFuture chain, where each component's output
 * node becomes the next one's input. Async stages run on the given executor; the others run on
 * whichever thread completes the prior stage. setHandler must be called before start, since the
 * final stage reports to that handler.
 */
package com.wellato.component.engine;

import com.wellato.component.Component;
import com.wellato.component.ComponentMetadata;
import com.wellato.component.GlobalContext;
import com.wellato.component.factory.ComponentEngineFactory;
import com.wellato.mapper.model.Node;
import com.wellato.mobilefabric.temenos.Logger;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class ComponentEngine {

	private static final Logger LOGGER = Logger.getLogger(ComponentEngine.class);

	private final List<ComponentMetadata> componentsMetadata;

	private final GlobalContext globalContext;

	private final ExecutorService executor;

	private ComponentEngineHandler handler;

	ComponentEngine(List<ComponentMetadata> components, GlobalContext globalContext, ExecutorService executor) {
		componentsMetadata = components;
		this.globalContext = globalContext;
		this.executor = executor;
	}

	public void start(Node initialData) {

		// Starting from an already completed future lets the first component chain the same way as
		// every later one.
		CompletableFuture<Node> componentFuture = CompletableFuture.completedFuture(initialData);

		for (ComponentMetadata metadata : componentsMetadata) {

			Component component = ComponentEngineFactory.get(metadata.getType()).getComponent();
			Function<? super Node, ? extends Node> function = data -> component.process(globalContext, metadata, data);

			if (metadata.isAsync()) {
				LOGGER.D().debugLog(Logger.T, "Chaining the component {} asynchronously.", metadata.getType());
				componentFuture = componentFuture.thenApplyAsync(function, executor);
			} else {
				LOGGER.D().debugLog(Logger.T, "Chaining the component {} synchronously.", metadata.getType());
				// With no async stage before it, the previous future is already done, so this
				// stage runs right away inside start on the caller's thread.
				componentFuture = componentFuture.thenApply(function);
			}
		}

		componentFuture.handle((result, exception) -> {

			// A null result counts as failure, so a component that returns null reaches onError
			// with a null exception rather than onSuccess.
			if (result != null) {
				LOGGER.D().debugLog(Logger.T, "Calling on success.");
				handler.onSuccess(result);
			} else {
				LOGGER.D().debugLog(Logger.T, "Calling on error with exception.");
				handler.onError(exception);
			}

			return result;
		});
	}

	void setHandler(ComponentEngineHandler handler) {
		this.handler = handler;
	}
}
