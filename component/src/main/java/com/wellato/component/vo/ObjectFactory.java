package com.wellato.component.vo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.wellato.component.vo package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be
     * used to create new instances of schema
     * derived classes for package: com.wellato.component.vo
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Param }
     */
    public Param createParam() {
        // JAXB finds these create methods through @XmlRegistry when it builds a context for this
        // package.
        return new Param();
    }

    /**
     * Create an instance of {@link ComponentVo }
     */
    public ComponentVo createComponentVo() {
        // Returns an empty instance whose getVersion reports 1.0 until a version is set.
        return new ComponentVo();
    }
}
