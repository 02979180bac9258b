/*
 * Converts the gateway's reply into the typed answer for its operation. SoapResponseExtractor
 * pulls out the MsgData document, the mapper flattens it under lower-case keys, and the message
 * type picks which response class to fill. Missing fields become empty strings, not nulls. The
 * result is typed Any, so the caller must cast it to what the VerifoneService method declares.
 */
package com.fenbelix.edf.data.remote.verifone.service.response

import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.remote.verifone.paymentflow.CardLastDigits
import com.fenbelix.edf.data.remote.verifone.paymentflow.RegisterCardResponse
import com.fenbelix.edf.data.remote.verifone.response.ConfirmTransactionResponse
import com.fenbelix.edf.data.remote.verifone.response.ExecuteTransactionResponse
import com.fenbelix.edf.data.remote.verifone.response.RevertTransactionResponse
import com.fenbelix.edf.data.remote.verifone.service.request.RequestDataProvider
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.AUTH_CODE
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.CARD_SCHEME_NAME
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.CVC_RESULT
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.PROCESSING_DB
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.TOKEN_ID
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.TRANSACTION_ID
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.TXN_DATE_TIME
import com.fenbelix.edf.data.remote.verifone.service.response.XmlResponseToTransactionPayloadMapper.Companion.TXN_RESULT
import com.fenbelix.edf.data.remote.verifone.service.response.qualifier.ConfirmTransactionQualifier
import com.fenbelix.edf.data.remote.verifone.service.response.qualifier.ExecuteTransactionQualifier
import org.ksoap2.serialization.SoapObject
import javax.inject.Inject

/**
 * Turns the gateway's SOAP answer into the response VerifoneService declares for the operation.
 */
class ResponseConverter @Inject constructor(
    private val soapResponseExtractor: SoapResponseExtractor,
    private val executeTransactionQualifier: ExecuteTransactionQualifier,
    private val confirmTransactionQualifier: ConfirmTransactionQualifier,
    private val xmlResponseToTransactionPayloadMapper: XmlResponseToTransactionPayloadMapper,
    private val jarvis: AppLogger
) {

    /**
     * requestFields are the fields the call sent; a registered card's last digits come from them.
     */
    fun convert(messageType: String, requestFields: Map<String, Any?>, responseBody: SoapObject): Any {
        // Extraction and parsing run first for every type, so a malformed MsgData throws here
        // before any branch is chosen.
        val payload = xmlResponseToTransactionPayloadMapper.map(soapResponseExtractor.extract(responseBody))
        // The answer is logged by message type after it is built. Any type other than the three
        // named, REJECTION included, falls through to the revert branch.
        return when (messageType) {
            // success needs a non-empty tokenid. lastDigits comes from the request, not from the
            // reply: requestFields["cardNumber"] is turned to text, so a missing key passes the
            // text null to CardLastDigits.create.
            RequestDataProvider.REGISTER_CARD -> RegisterCardResponse(
                success = !payload[TOKEN_ID].isNullOrEmpty(),
                tokenId = payload[TOKEN_ID].orEmpty(),
                cardScheme = payload[CARD_SCHEME_NAME].orEmpty(),
                lastDigits = CardLastDigits.create(requestFields["cardNumber"].toString())
            )
            // Every field is filled even when success is false, each one defaulting to empty; only
            // success reflects the AUTHORISED check.
            RequestDataProvider.EXECUTE_TRANSACTION -> ExecuteTransactionResponse(
                success = executeTransactionQualifier.isSuccessful(payload),
                transactionId = payload[TRANSACTION_ID].orEmpty(),
                authCode = payload[AUTH_CODE].orEmpty(),
                processingDB = payload[PROCESSING_DB].orEmpty(),
                cvcResult = payload[CVC_RESULT].orEmpty(),
                txnResult = payload[TXN_RESULT].orEmpty(),
                date = payload[TXN_DATE_TIME].orEmpty()
            )
            // ConfirmTransactionQualifier compares txnresult with CONFIRMED, and authcode is
            // copied whatever the outcome.
            RequestDataProvider.CONFIRM_TRANSACTION -> ConfirmTransactionResponse(
                success = confirmTransactionQualifier.isSuccessful(payload),
                authCode = payload[AUTH_CODE].orEmpty()
            )
            else -> RevertTransactionResponse(success = payload[TXN_RESULT] == REJECTED)
        }.also { jarvis.logMessage("Gateway answer $messageType") }
    }

    /**
     * REJECTED is compared exactly with txnresult, so another casing such as Rejected counts as a
     * failure.
     */
    companion object {
        const val REJECTED = "REJECTED"
    }
}
