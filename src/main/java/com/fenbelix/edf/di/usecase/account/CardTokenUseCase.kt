/*
 * Deletes a saved card by delegating to the card payment gateway; the String the gateway emits is
 * passed back unchanged.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.Single
import javax.inject.Inject

class CardTokenUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {
    fun deleteCard(card: CardUiModel): Single<String> = paymentsRepository.deleteCard(card)
}
