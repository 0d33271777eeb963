/*
 * A map-backed node holding NodeElement values under string keys, where every read, write, removal
 * and key listing goes straight to one underlying map.
 */
package com.wellato.component;

import com.wellato.mapper.model.AbstractNode;
import com.wellato.mapper.model.NodeElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ComponentMapNode extends AbstractNode {

	private final Map<String, NodeElement> nodeMap;

	public ComponentMapNode() {
		this(new HashMap<String, NodeElement>());
	}

	/**
	 * The given map is kept as is, not copied, so changes made through this node and through the
	 * caller's map affect each other.
	 */
	public ComponentMapNode(Map<String, NodeElement> nodeMap) {
		this.nodeMap = nodeMap;
	}

	@Override
	public NodeElement getValue(String key) {
		return nodeMap.get(key);
	}

	@Override
	public void setValue(String key, NodeElement value) {
		nodeMap.put(key, value);
	}

	public void remove(String key) {
		nodeMap.remove(key);
	}

	@Override
	public Set<String> getKeys() {
		return nodeMap.keySet();
	}
}
