/*
 * Turns any throwable into a new Exception on the emitter, without the original cause;
 * chargeNewCardAsync uses it when loading premises fails.
 */
package com.fenbelix.edf.cardpayment

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

internal class SingleErrorHandler(private val singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        singleEmitter.onError(Exception())
    }

}
