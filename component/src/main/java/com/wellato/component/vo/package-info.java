/**
 * Sets the default XML namespace for JAXB-bound types in this package.
 */
@XmlSchema(namespace = "http://www.vendor.example/ns/fabricCommons")
package com.wellato.component.vo;

import javax.xml.bind.annotation.XmlSchema;
