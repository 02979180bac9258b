package com.fenbelix.edf.data.remote.verifone.paymentflow

import io.reactivex.functions.Consumer

/**
 * Error consumer for the rxjava chaining that ignores the error
 */
internal object SendSmsOrEmailErrorConsumer : Consumer<Throwable> {
    /**
     * Deliberately empty: a failed lookup or authentication ends that chain silently, and the next
     * step of the payment flow is never started.
     */
    override fun accept(throwable: Throwable) {
    }
}
