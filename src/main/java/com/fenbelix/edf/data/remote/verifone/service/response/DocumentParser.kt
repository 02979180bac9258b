/*
 * Parses an XML string into a DOM Document with a fresh default builder, which is not
 * namespace-aware; malformed input throws SAXException.
 */
package com.fenbelix.edf.data.remote.verifone.service.response

import org.w3c.dom.Document
import org.xml.sax.InputSource
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.inject.Inject

class DocumentParser @Inject constructor() {

    fun parse(xml: String): Document =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
}
