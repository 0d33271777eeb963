package com.wellato.service.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="config"/>
 *         &lt;element ref="input"/>
 *         &lt;element ref="output"/>
 *       &lt;/sequence>
 *       &lt;attribute name="alias" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "config",
        "input",
        "output"
})
@XmlRootElement(name = "service")
public class Service {

    // The three elements take their field names and the fabricService namespace. They are written
    // in the propOrder order: config, input, output. The required flag is not enforced when
    // unmarshalling without a schema, so any of these fields can be null after reading.
    @XmlElement(required = true)
    protected Config config;
    @XmlElement(required = true)
    protected Input input;
    @XmlElement(required = true)
    protected Output output;
    // Attributes stay unqualified. This is null when the alias attribute is absent.
    @XmlAttribute(name = "alias")
    protected String alias;

    /**
     * Gets the value of the config property.
     *
     * @return possible object is
     * {@link Config }
     */
    public Config getConfig() {
        // This is null if the config element was missing from the document.
        return config;
    }

    /**
     * Sets the value of the config property.
     *
     * @param value allowed object is
     *              {@link Config }
     */
    public void setConfig(Config value) {
        this.config = value;
    }

    /**
     * Gets the value of the input property.
     *
     * @return possible object is
     * {@link Input }
     */
    public Input getInput() {
        return input;
    }

    /**
     * Sets the value of the input property.
     *
     * @param value allowed object is
     *              {@link Input }
     */
    public void setInput(Input value) {
        this.input = value;
    }

    /**
     * Gets the value of the output property.
     *
     * @return possible object is
     * {@link Output }
     */
    public Output getOutput() {
        return output;
    }

    /**
     * Sets the value of the output property.
     *
     * @param value allowed object is
     *              {@link Output }
     */
    public void setOutput(Output value) {
        this.output = value;
    }

    /**
     * Gets the value of the alias property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Sets the value of the alias property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAlias(String value) {
        this.alias = value;
    }

}
