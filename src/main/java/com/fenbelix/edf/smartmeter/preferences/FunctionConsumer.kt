/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding the function's return value.
 */
package com.fenbelix.edf.smartmeter.preferences

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val callback: (Any) -> Any) : Consumer<Any> {

    override fun accept(value: Any) {
        callback(value)
    }
}
