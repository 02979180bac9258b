/*
 * Only direct children of the root element are read; the root's own name and all attributes are
 * ignored.
 */
package com.fenbelix.edf.data.remote.verifone.service.response

import org.w3c.dom.Document
import org.w3c.dom.Element
import javax.inject.Inject

/**
 * Reads the answer's fields: each element under the root, by its lower-case name, with its text.
 */
class XmlResponseToTransactionPayloadMapper @Inject constructor() {

    fun map(document: Document): Map<String, String> {
        val payload = HashMap<String, String>()
        val children = document.documentElement.childNodes
        // Walks the child nodes by index. Whitespace text and comment nodes fail the Element check
        // and are skipped.
        for (i in 0 until children.length) {
            val node = children.item(i)
            if (node is Element) {
                // Lower-casing lets the constants below match any casing; for example, TxnResult
                // becomes txnresult. A repeated tag keeps its last value, and textContent joins
                // all nested text.
                payload[node.tagName.toLowerCase()] = node.textContent
            }
        }
        return payload
    }

    companion object {
        const val TOKEN_ID = "tokenid"
        const val CARD_SCHEME_NAME = "cardschemename"
        const val TXN_RESULT = "txnresult"
        const val TRANSACTION_ID = "transactionid"
        const val AUTH_CODE = "authcode"
        const val PROCESSING_DB = "processingdb"
        const val CVC_RESULT = "cvcresult"
        const val TXN_DATE_TIME = "txndatetime"
    }
}
