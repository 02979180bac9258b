/*
 * Sends a payment transaction notification for one state, once a JWT user header is available. The
 * header is serialized with gson into the request header, and the request is built from the state,
 * token, card type, last digits and accounts. The response is mapped by NotifyEdfResponseFunction,
 * which reads this instance's state and account to check the outcome and build a merchant
 * reference.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.request.payments.Account
import io.reactivex.Single
import io.reactivex.functions.Function

class NotifyEdfHeaderFunction(
        val paymentFlow: PaymentFlowImpl,
        val state: String,
        private val tokenId: String,
        private val cardType: String,
        private val lastDigits: String,
        val account: ArrayList<Account>
) : Function<JwtUserHeader, Single<String>> {
    override fun apply(header: JwtUserHeader): Single<String> {
        val edfCentralHeader = paymentFlow.gson.toJson(header)
        val edfPaymentTransactionRequest = paymentFlow.getRequest(state, tokenId, cardType, lastDigits, account, false, 1)
        // The resulting Single emits a merchant reference string, or an error if the outcome check
        // fails.
        return paymentFlow.edfApi.paymentTransaction(edfCentralHeader, edfPaymentTransactionRequest)
                .map(NotifyEdfResponseFunction(this, header))
    }
}
