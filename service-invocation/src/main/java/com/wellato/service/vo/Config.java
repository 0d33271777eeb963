package com.wellato.service.vo;

import com.wellato.component.vo.Param;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="param" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="serviceType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "param"
})
@XmlRootElement(name = "config")
public class Config {

    // The param items belong to the fabricCommons namespace, unlike the package default, so XML
    // that puts them in the service namespace will not bind to this list. Because JAXB reads the
    // field directly, a list never created here is written out as no param elements at all.
    @XmlElement(namespace = "http://www.wellato.com/ns/fabricCommons")
    protected List<Param> param;
    // Attributes stay unqualified whatever the package form default is. The field is null when the
    // attribute is absent.
    @XmlAttribute(name = "serviceType")
    protected String serviceType;

    /**
     * Gets the value of the param property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the param property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParam().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Param }
     */
    public List<Param> getParam() {
        // The list is created on first access, so callers never get null. They edit the same list
        // JAXB marshals.
        if (param == null) {
            param = new ArrayList<Param>();
        }
        return this.param;
    }

    /**
     * Gets the value of the serviceType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Sets the value of the serviceType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceType(String value) {
        this.serviceType = value;
    }

}
