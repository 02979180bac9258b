/*
 * Hands a new card to the card payment gateway for registration and returns the gateway's Boolean
 * Single unchanged, adding no logic of its own.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.Single
import javax.inject.Inject

class CardRegistrationStatusUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {

    /**
     * Registers the card through the gateway's registerNewCard.
     */
    fun registerNewCard(card: NewCardUIModel): Single<Boolean> {
        return paymentsRepository.registerNewCard(card)
    }
}
