/*
 * Registers a card once a JWT user header is available. A merchant reference is built from the
 * header and this single account and then formatted. It is sent with the card details to
 * verifoneApi.registerCard. The reply is mapped by RegisterCardResponseMapper, which reads the
 * card scheme mapper and last digits through this instance.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.verifone.request.RegisterCardRequest
import io.reactivex.Single
import io.reactivex.functions.Function

class RegisterCardFunction(
        val paymentFlow: PaymentFlowImpl,
        private val account: Account,
        private val cardNumber: String,
        private val cardExpiryDate: String,
        private val issueNumber: String,
        private val tokenExpirationDate: String,
        val cardsLastDigits: CardLastDigits
) : Function<JwtUserHeader, Single<RegisterCardResponse>> {

    override fun apply(header: JwtUserHeader): Single<RegisterCardResponse> {
        val merchantRef = paymentFlow.formatMerchantReference(
                paymentFlow.getMerchantReference(header, arrayListOf(account)))
        val registerCardRequest = RegisterCardRequest(merchantRef, cardNumber, cardExpiryDate, issueNumber, tokenExpirationDate)
        return paymentFlow.verifoneApi.registerCard(registerCardRequest).map(RegisterCardResponseMapper(this))
    }
}
