package com.fenbelix.edf.data.remote.verifone.paymentflow

import io.reactivex.functions.Function

/**
 * Turns an error into a plain false result, so callers receive a value instead of an error.
 */
object MakePaymentErrorFunction : Function<Throwable, Boolean> {
    override fun apply(it: Throwable): Boolean {
        // Any error marks the payment as unsuccessful
        return false
    }
}
