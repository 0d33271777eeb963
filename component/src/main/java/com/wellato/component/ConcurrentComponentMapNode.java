package com.wellato.component;

import com.wellato.mapper.model.NodeElement;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Concrete subclass of the {@link ComponentMapNode} class using a concurrent hash map as the underlying implementation. 
 */
public class ConcurrentComponentMapNode extends ComponentMapNode {

	public ConcurrentComponentMapNode() {
		// ConcurrentHashMap rejects null keys and values, so a null name or child throws.
		super(new ConcurrentHashMap<String, NodeElement>());
	}

}
