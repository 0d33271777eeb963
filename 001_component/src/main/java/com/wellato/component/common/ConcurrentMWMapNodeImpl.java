package com.wellato.component.common;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Concrete subclass of the {@link MWMapNodeImpl} class using a concurrent hash map as the underlying implementation. 
 */
public class ConcurrentMWMapNodeImpl extends MWMapNodeImpl {

	public ConcurrentMWMapNodeImpl() {
		// Types come from the superclass constructor; ConcurrentHashMap rejects null keys and
		// values.
		super(new ConcurrentHashMap<>());
	}

}
