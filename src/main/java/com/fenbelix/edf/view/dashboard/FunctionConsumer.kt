/*
 * Adapts a Kotlin function into an RxJava Consumer that calls the function with each accepted
 * value.
 */
package com.fenbelix.edf.view.dashboard

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

	@Suppress("UNCHECKED_CAST")
	override fun accept(o: T) {
		function(o)
	}

}
