/*
 * Collects a metadata list, global context, executor service and handler through chained setters,
 * then build() checks that every declared field is non-null before creating a ComponentEngine from
 * the first three and attaching the handler. Setters may be called in any order, and a repeated
 * call overwrites the earlier value, so all four must be set before build().
 */
package com.wellato.component.engine;

import com.wellato.component.ComponentMetadata;
import com.wellato.component.GlobalContext;
import com.wellato.component.exception.ComponentException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ComponentEngineBuilder {

	private List<ComponentMetadata>	componentsMetadata;
	private GlobalContext			globalContext;
	private ExecutorService			executorService;
	private ComponentEngineHandler	engineHandler;

	public ComponentEngineBuilder withComponentsMetadata(List<ComponentMetadata> componentsMetadata) {
		this.componentsMetadata = componentsMetadata;
		return this;
	}

	public ComponentEngineBuilder withGlobalContext(GlobalContext globalContext) {
		this.globalContext = globalContext;
		return this;
	}

	public ComponentEngineBuilder withExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
		return this;
	}

	public ComponentEngineBuilder withHandler(ComponentEngineHandler engineHandler) {
		this.engineHandler = engineHandler;
		return this;
	}

	public ComponentEngine build() throws ComponentException {
		validateMandatoryFields();

		ComponentEngine engine = new ComponentEngine(componentsMetadata, globalContext, executorService);
		// The handler is attached after construction instead of being passed to the constructor.
		engine.setHandler(engineHandler);

		return engine;
	}

	/**
	 * Asserts that all mandatory fields are provided
	 * 
	 * @throws ComponentException
	 */
	private void validateMandatoryFields() throws ComponentException {
		// Because the fields are found by reflection, any field added to this class, static or
		// instance, becomes mandatory without changing this method.
		Field[] declaredFields = getClass().getDeclaredFields();

		try {
			for (Field field : declaredFields) {
				if (field.get(this) == null) {
					throw new ComponentException("Missing mandatory arguments.", ComponentException.MISSING_MANDATORY_ARGS);
				}
			}
		}
		catch (IllegalArgumentException | IllegalAccessException e) {
			// Reflection failures are reported with the same message and code as a null field,
			// keeping the original exception as the cause.
			throw new ComponentException("Missing mandatory arguments.", ComponentException.MISSING_MANDATORY_ARGS, e);
		}
	}

}
