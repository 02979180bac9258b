/*
 * Adapts a Kotlin lambda to RxJava's Function interface for operators such as map.
 */
package com.fenbelix.edf.injection.factory

import io.reactivex.functions.Function

internal class FunctionAdapter<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return function(t)
    }
}
