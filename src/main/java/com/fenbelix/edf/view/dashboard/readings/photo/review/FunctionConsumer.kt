package com.fenbelix.edf.view.dashboard.readings.photo.review

import io.reactivex.functions.Consumer

/* Adapts a Kotlin function to an Rx Consumer */
internal class FunctionConsumer<T : Any>(
    private val callback: (T) -> Unit
) : Consumer<T> {
    /**
     * Exceptions thrown by the callback propagate out of accept to the Rx pipeline.
     */
    override fun accept(t: T) = callback(t)
}
