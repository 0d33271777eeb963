package com.wellato.service.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for properties complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="properties">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "properties", namespace = "http://www.wellato.com/ns/fabricRules", propOrder = {
        "property"
})
public class Properties {

    // With no element annotation, the element name defaults to the field name "property". The
    // items are com.wellato.rules.vo.Property, not the Property class of this package. Properties has
    // no root annotation, so it is only read as nested content.
    protected List<com.wellato.rules.vo.Property> property;

    /**
     * Gets the value of the property property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the property property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperty().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link com.wellato.rules.vo.Property }
     */
    public List<com.wellato.rules.vo.Property> getProperty() {
        // The list is created on first access, so callers never get null, even when no property
        // elements were read.
        if (property == null) {
            property = new ArrayList<com.wellato.rules.vo.Property>();
        }
        return this.property;
    }

}
