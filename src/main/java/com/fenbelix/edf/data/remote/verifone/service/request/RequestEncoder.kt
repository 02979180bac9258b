/*
 * Builds the nested SOAP request for one gateway operation, with a fresh DOM document and identity
 * transformer made on each call. Beyond the fixed header map, encode keeps no state between calls.
 */
package com.fenbelix.edf.data.remote.verifone.service.request

import com.fenbelix.edf.core.AppLogger
import org.ksoap2.serialization.SoapObject
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

/**
 * Builds the ProcessMsg SOAP object: a Message holding the client header (the fixed entries
 * given here), the message type and the request fields as an XML document in MsgData.
 */
class RequestEncoder(
    private val clientHeader: Map<String, Any>,
    private val appLogger: AppLogger
) {

    /**
     * Nests from the inside out: header first, then Message, then the method object, and every
     * element uses requestData.namespace. The log line carries only the message type, not field
     * values.
     */
    fun encode(requestData: RequestDataProvider.RequestData, fields: Map<String, Any?>): SoapObject {
        val header = SoapObject(requestData.namespace, CLIENT_HEADER)
        // Header entries are added in the map's iteration order, and their values go in as given
        // rather than as text.
        clientHeader.forEach { (name, value) -> header.addProperty(name, value) }

        val message = SoapObject(requestData.namespace, MESSAGE)
        message.addProperty(CLIENT_HEADER, header)
        message.addProperty(MSG_TYPE, requestData.messageType)
        // MsgData is a plain string property, so ksoap writes the XML as escaped text instead of
        // as nested SOAP elements.
        message.addProperty(MSG_DATA, toXml(requestData.messageType, fields))

        val request = SoapObject(requestData.namespace, requestData.methodName)
        request.addProperty(MESSAGE, message)
        appLogger.logMessage("Gateway request ${requestData.messageType}")
        return request
    }

    private fun toXml(rootName: String, fields: Map<String, Any?>): String {
        val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        val root = document.createElement(rootName)
        document.appendChild(root)
        // Keys become element names in map order, and a null value is skipped rather than written
        // empty. Example: type TRANSACTION with {amount=10, cvc=null} gives
        // <TRANSACTION><amount>10</amount></TRANSACTION>.
        fields.forEach { (name, value) ->
            if (value != null) {
                // Values are written with toString, so a number or Boolean appears in its Kotlin
                // text form.
                root.appendChild(document.createElement(name).apply { textContent = value.toString() })
            }
        }
        val writer = StringWriter()
        TransformerFactory.newInstance().newTransformer().apply {
            // Leaving out the declaration means MsgData starts directly with the root element.
            setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
        }.transform(DOMSource(document), StreamResult(writer))
        return writer.toString()
    }

    companion object {
        const val MESSAGE = "Message"
        const val CLIENT_HEADER = "ClientHeader"
        const val MSG_TYPE = "MsgType"
        const val MSG_DATA = "MsgData"
    }
}
