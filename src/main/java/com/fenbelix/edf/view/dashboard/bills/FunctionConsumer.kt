/*
 * Wraps a Kotlin function as an RxJava Consumer that calls the function on each accepted value.
 */
package com.fenbelix.edf.view.dashboard.bills

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

	@Suppress("UNCHECKED_CAST")
	override fun accept(o: T) {
		function(o)
	}

}
