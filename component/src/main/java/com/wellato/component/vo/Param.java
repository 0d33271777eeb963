package com.wellato.component.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A key and value pair, read from the attributes of a param element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Param {

    @XmlAttribute(name = "key")
    protected String key;
    @XmlAttribute(name = "value")
    protected String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
