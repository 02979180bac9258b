/*
 * Pairs the cancellation responses for the first and second fuel, in the order of the two zipped
 * Singles. Downstream code tells the fuels apart only by their position in the pair.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.data.remote.model.response.payments.PaymentTransactionResponse
import io.reactivex.functions.BiFunction

object CancelDualFuelZipFunction : BiFunction<PaymentTransactionResponse, PaymentTransactionResponse, Pair<PaymentTransactionResponse, PaymentTransactionResponse>> {
    override fun apply(
            paymentTransactionResponseFirstFuel: PaymentTransactionResponse,
            paymentTransactionResponseSecondFuel: PaymentTransactionResponse
    ): Pair<PaymentTransactionResponse, PaymentTransactionResponse> {
        // The first element is always the response from the first zip source.
        return Pair(paymentTransactionResponseFirstFuel, paymentTransactionResponseSecondFuel)
    }

}
