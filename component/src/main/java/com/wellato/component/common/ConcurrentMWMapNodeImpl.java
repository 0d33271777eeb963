package com.wellato.component.common;

import com.wellato.mapper.model.NodeElement;
import com.wellato.mapper.model.NodePrimitive;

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

	@Override
	public void setValue(String key, NodeElement value) {
		// A primitive wrapping null removes the key instead, which reads back the same.
		if (value instanceof NodePrimitive && ((NodePrimitive) value).getValue() == null) {
			remove(key);
		} else {
			super.setValue(key, value);
		}
	}

}
