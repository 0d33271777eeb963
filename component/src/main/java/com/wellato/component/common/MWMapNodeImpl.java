/*
 * Adapts a String-keyed map to the AbstractNode contract: reads wrap raw values in
 * ObjectNodePrimitive unless they already are NodeElements, and writes unwrap NodePrimitive
 * values, so the map keeps plain objects where it can. The given map is stored by reference, so
 * changes made through the node and through the caller's map are seen by both.
 */
package com.wellato.component.common;

import com.wellato.mapper.model.AbstractNode;
import com.wellato.mapper.model.NodeElement;
import com.wellato.mapper.model.NodePrimitive;
import com.wellato.mapper.model.impl.object.ObjectNodePrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MWMapNodeImpl extends AbstractNode  {

	private final Map<String, Object> nodeMap;
	
	public MWMapNodeImpl(){
		this(new HashMap<>());
	}
	
	public MWMapNodeImpl(Map<String, Object> anyNodeMap){
		this.nodeMap = anyNodeMap;
	}
	
	public Map<String, Object> getMapFromNode(){
		return this.nodeMap;
	}
	
	@Override
	public NodeElement getValue(String key) {
		// A missing key and a key mapped to null both yield an ObjectNodePrimitive wrapping null,
		// never null itself.
		Object value = this.nodeMap.get(key);
		
		if (value instanceof NodeElement) {
			return (NodeElement) value;
		}
		return new ObjectNodePrimitive(value);
	}

	@Override
	public void setValue(String key, NodeElement value) {
		
		if(value instanceof NodePrimitive){
			this.nodeMap.put(key, ((NodePrimitive) value).getValue());
		} else {
			this.nodeMap.put(key, value);
		}
	}
	
	public void remove(String key) {
		this.nodeMap.remove(key);
	}

	@Override
	public Set<String> getKeys(){
		return this.nodeMap.keySet();
	}
	
}
