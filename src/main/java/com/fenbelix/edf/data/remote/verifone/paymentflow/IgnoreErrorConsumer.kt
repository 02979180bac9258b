package com.fenbelix.edf.data.remote.verifone.paymentflow

import io.reactivex.functions.Consumer

/**
 * Swallows every error, for subscriptions whose failure should not affect the flow.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored here
    }
}
