/*
 * JAXB registry that creates the service configuration types and wraps plain strings as ruleScript
 * elements in the fabricRules namespace.
 */
package com.wellato.service.vo;

import com.wellato.rules.vo.Property;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Shared by every createRuleScript call, so each wrapped element carries the same qualified
	 * name that the declaration below registers.
	 */
	private final static QName _RuleScript_QNAME = new QName(
			"http://www.wellato.com/ns/fabricRules", "ruleScript");

	public ObjectFactory() {
	}

	public Services createServices() {
		return new Services();
	}

	public Service createService() {
		return new Service();
	}

	public Config createConfig() {
		return new Config();
	}

	public Input createInput() {
		return new Input();
	}

	public Output createOutput() {
		return new Output();
	}

	public Properties createProperties() {
		return new Properties();
	}

	/**
	 * Property belongs to the rules package but is also created through this registry.
	 */
	public Property createProperty() {
		return new Property();
	}

	@XmlElementDecl(namespace = "http://www.wellato.com/ns/fabricRules", name = "ruleScript")
	public JAXBElement<String> createRuleScript(String value) {
		// A null scope makes the element global rather than local to an enclosing class.
		return new JAXBElement<String>(_RuleScript_QNAME, String.class, null,
				value);
	}

}
