/*
 * Forwards a received error to the subject registered under this request id.
 */
package com.fenbelix.edf.network

import io.reactivex.functions.Consumer

class OnErrorConsumer<T>(
    private val registry: RequestRegistry,
    private val requestId: UniqueRequestIdentifier
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        registry.getSubject<T>(requestId).onError(e)
    }
}
