/*
 * Checks a payment transaction response against the outcome expected for the notify state. For "A"
 * it also calls setAgentId. It then returns the merchant reference built from the header and
 * accounts. A mismatch is logged as a non-fatal error and thrown, so the Single fails instead of
 * emitting.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.response.payments.PaymentTransactionResponse
import io.reactivex.functions.Function

class NotifyEdfResponseFunction(
        private val outer: NotifyEdfHeaderFunction,
        private val header: JwtUserHeader
) : Function<PaymentTransactionResponse, String> {
    override fun apply(it: PaymentTransactionResponse): String {
        var error: Throwable? = null
        // Any state other than "A", "B" or "C" skips all checks and always returns a merchant
        // reference.
        when (outer.state) {
            "A" -> {
                // setAgentId runs before the outcome check, so it is applied even when the "A"
                // outcome is wrong.
                outer.paymentFlow.setAgentId(it)
                if (it.outcome != "success.payment.posting-complete") {
                    error = outer.paymentFlow.logNonFatalError("EdfStart failed", IllegalStateException())
                }
            }
            "B" -> {
                if (it.outcome != "success.payment.table-update-complete") {
                    error = outer.paymentFlow.logNonFatalError("EdfSuccess failed", IllegalStateException())
                }
            }
            "C" -> {
                if (it.outcome != "success.payment.posting-reversal-complete") {
                    error = outer.paymentFlow.logNonFatalError("EdfFailure failed", IllegalStateException())
                }
            }
        }
        // A throw inside map becomes the Single's error. For example, state "B" with outcome
        // "success.payment.posting-complete" fails.
        error?.also {
            throw it
        }
        return outer.paymentFlow.getMerchantReference(header, outer.account)
    }
}
