package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.functions.BiFunction

// Waits for the saved cards to be cleared, then passes on the fetched card list.
object CardsZipper : BiFunction<Boolean, List<CardUiModel>, List<CardUiModel>> {

    /**
     * The clear flag is ignored; it only makes the zip wait for the clear to finish.
     */
    override fun apply(t1: Boolean, t2: List<CardUiModel>): List<CardUiModel> = t2
}
