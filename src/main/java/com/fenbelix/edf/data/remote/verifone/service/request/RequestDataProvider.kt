/*
 * Turns a VerifoneService path segment into SOAP call data: one shared namespace and ProcessMsg
 * method, a SOAP action formed as namespace, slash and method, and the segment's own message type.
 */
package com.fenbelix.edf.data.remote.verifone.service.request
import javax.inject.Inject

/**
 * What the gateway's SOAP call needs for each VerifoneService operation. Every operation goes
 * through the one ProcessMsg method; the message type tells them apart.
 */
class RequestDataProvider @Inject constructor() {

    /**
     * A segment missing from MESSAGE_TYPES makes checkNotNull throw IllegalStateException.
     * Example: revertTransaction gives message type REJECTION, with the same namespace, method and
     * action as every other operation.
     */
    fun forOperation(operation: String): RequestData =
        RequestData(
            namespace = NAMESPACE,
            methodName = METHOD_NAME,
            soapAction = "$NAMESPACE/$METHOD_NAME",
            messageType = checkNotNull(MESSAGE_TYPES[operation]) { "Unknown gateway operation '$operation'" }
        )

    data class RequestData(
        val namespace: String,
        val methodName: String,
        val soapAction: String,
        val messageType: String
    )

    companion object {
        const val NAMESPACE = "https://www.commidea.webservice.com"
        const val METHOD_NAME = "ProcessMsg"

        const val REGISTER_CARD = "TOKENREGISTRATION"
        const val EXECUTE_TRANSACTION = "TRANSACTION"
        const val CONFIRM_TRANSACTION = "CONFIRMATION"
        const val REVERT_TRANSACTION = "REJECTION"

        // Keys equal the @POST paths of VerifoneService; the lookup is case-sensitive.
        private val MESSAGE_TYPES = mapOf(
            "registerCard" to REGISTER_CARD,
            "executeTransaction" to EXECUTE_TRANSACTION,
            "confirmTransaction" to CONFIRM_TRANSACTION,
            "revertTransaction" to REVERT_TRANSACTION
        )
    }
}
