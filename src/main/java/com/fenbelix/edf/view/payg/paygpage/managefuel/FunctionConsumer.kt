package com.fenbelix.edf.view.payg.paygpage.managefuel

import io.reactivex.functions.Consumer

/**
 * A [Consumer] that will execute the passed function on receiving any element.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

  /**
   * Exceptions thrown by the function propagate out of accept unchanged.
   */
  override fun accept(t: T) = function.invoke(t)
}
