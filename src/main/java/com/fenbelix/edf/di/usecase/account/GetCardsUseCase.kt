/*
 * Fetches the saved cards as UI models straight from the card payment gateway, with no filtering
 * or mapping here.
 */
package com.fenbelix.edf.di.usecase.account

import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.Single
import javax.inject.Inject

class GetCardsUseCase @Inject constructor(private val paymentsRepository: CardPaymentGateway) {
    fun getCards(): Single<List<CardUiModel>> = paymentsRepository.getSavedCards()
}
