/*
 * Saves a newly entered card through the card payment gateway, forwarding the card and a register
 * result that may be null, and returns the gateway's Boolean Single unchanged.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.user.remote.CardRegisterResult
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.Single
import javax.inject.Inject

class CardVerificationUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {

    fun saveNewCard(card: NewCardUIModel, cardRegisterResult: CardRegisterResult?): Single<Boolean> {
        return paymentsRepository.saveNewCard(card, cardRegisterResult)
    }
}
