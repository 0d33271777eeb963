package com.wellato.service.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="ruleScript"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "ruleScript"
})
@XmlRootElement(name = "output")
public class Output {

    // This element is in the fabricRules namespace, not the package default. The required flag
    // shapes the schema, but JAXB does not check it when unmarshalling without a schema.
    @XmlElement(namespace = "http://www.wellato.com/ns/fabricRules", required = true)
    protected String ruleScript;

    /**
     * Gets the value of the ruleScript property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRuleScript() {
        // This is null when the output element held no ruleScript.
        return ruleScript;
    }

    /**
     * Sets the value of the ruleScript property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRuleScript(String value) {
        this.ruleScript = value;
    }

}
