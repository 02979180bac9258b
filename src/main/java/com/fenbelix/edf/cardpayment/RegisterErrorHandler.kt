/*
 * Turns any registration failure into a new Exception on the registrar's emitter, without the
 * original cause.
 */
package com.fenbelix.edf.cardpayment

import io.reactivex.functions.Consumer

internal class RegisterErrorHandler(private val registrar: PremiseCardRegistrar): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        registrar.singleEmitter.onError(java.lang.Exception())
    }
}
