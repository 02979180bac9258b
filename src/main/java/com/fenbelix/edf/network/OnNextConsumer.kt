/*
 * Forwards each value to the subject registered under this request id.
 */
package com.fenbelix.edf.network

import io.reactivex.functions.Consumer

class OnNextConsumer<T>(
    private val registry: RequestRegistry,
    private val requestId: UniqueRequestIdentifier
) : Consumer<T> {
    override fun accept(value: T) {
        // A null value throws here before it reaches the subject.
        registry.getSubject<T>(requestId).onNext(value!!)
    }
}
