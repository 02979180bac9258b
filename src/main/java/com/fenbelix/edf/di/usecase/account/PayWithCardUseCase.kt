/*
 * Charges a saved card with the given amount and CVV through the gateway, passing the saveCard
 * flag, and returns the gateway's payment outcome unchanged.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.Single
import javax.inject.Inject

class PayWithCardUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {

    fun payWithCard(card: CardUiModel, amount: String, cvv: String, saveCard: Boolean): Single<PaymentOutcome> {
        return paymentsRepository.chargeSavedCard(card, amount, cvv, saveCard)
    }
}
