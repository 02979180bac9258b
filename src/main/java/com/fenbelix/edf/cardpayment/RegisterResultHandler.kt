/*
 * Continues an async new-card charge after registration. It passes the registration's digits,
 * token and scheme, the entered cvv and expiry, the registrar's stored state and the registration
 * result itself to makePaymentPayg. amount must be non-null by this point.
 */
package com.fenbelix.edf.cardpayment

import com.fenbelix.edf.user.remote.CardRegisterResult
import io.reactivex.functions.Consumer

internal class RegisterResultHandler(private val registrar: PremiseCardRegistrar): Consumer<CardRegisterResult> {

    override fun accept(registerResult: CardRegisterResult) {
        registrar.repository.paymentsDataRemoteSource.makePaymentPayg(
            registerResult.cardLastDigits,
            registrar.card.cvv,
            registrar.card.expiryDate,
            registerResult.tokenId,
            registerResult.verifoneCardScheme,
            registrar.amount!!,
            registrar.rememberCard,
            registrar.topupArrayList,
            registrar.singleEmitter,
            registrar.subscriptions,
            registerResult,
            registrar.schedulerProvider)
    }
}
