package com.fenbelix.edf.marketing

import io.reactivex.functions.Consumer

/**
 * A consumer that uses the supplied function that is being called
 */
internal class FunctionConsumer<T : Any>(private val function: (t: T) -> Any) : Consumer<T> {
    /**
     * The function's return value is discarded, which lets a Unit-returning member reference serve
     * as a Consumer.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }
}
