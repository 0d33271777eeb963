/**
 * Puts this package's XML elements, nested ones included, in the fabricService namespace unless a
 * field's annotation names another.
 */
@XmlSchema(namespace = "http://www.wellato.com/ns/fabricService", elementFormDefault = XmlNsForm.QUALIFIED)
package com.wellato.service.vo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
