/*
 * Maps a card save outcome to a Boolean. Only "success.payment.paymentcard-added" gives true.
 * Every listed error outcome, and any outcome not listed, gives false.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.model.request.payment.CardSaveResponse
import io.reactivex.functions.Function

object SaveCardFunction : Function<CardSaveResponse, Boolean> {
    override fun apply(it: CardSaveResponse): Boolean {
        return when (it.outcome) {
            "success.payment.paymentcard-added" -> true
            "error.BadRequest" -> false
            "error.payment.paymentcard-not-added" -> false
            "error.payment.ca-not-linked-to-bp" -> false
            else -> false
        }
    }
}
