package com.fenbelix.edf.view.splash

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an Rx [Consumer].
 */
internal class  FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {

    /**
     * Invoked once per emitted item, so an exception thrown by the callback propagates to the Rx
     * error path.
     */
    override fun accept(t: T) {
        callback(t)
    }
}
