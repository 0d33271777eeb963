package com.wellato.component.engine;

import com.wellato.mapper.model.Node;

/**
 * An handler interface for the component engine used to handle the success and
 * error callback.
 * 
 */
public interface ComponentEngineHandler {

	/**
	 * Runs on the thread that completed the last stage, which may be the caller of start or an
	 * executor thread.
	 */
	public void onSuccess(Node result);

	/**
	 * May receive a CompletionException wrapping the component's own exception.
	 */
	public void onError(Throwable t);

}
