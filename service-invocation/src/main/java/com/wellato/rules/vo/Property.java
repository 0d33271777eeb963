package com.wellato.rules.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An item of a properties element; nothing reads its content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "property", namespace = "http://www.wellato.com/ns/fabricRules")
public class Property {
}
