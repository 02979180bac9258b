/*
 * Passes the card and the payImmediately flag to the gateway's register-and-charge call and
 * returns its payment outcome unchanged.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.Single
import javax.inject.Inject

class RegisterCardUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {

    fun registerCard(card: NewCardUIModel, payImmediately: Boolean): Single<PaymentOutcome> {
        return paymentsRepository.registerAndChargeCard(card, payImmediately)
    }
}
