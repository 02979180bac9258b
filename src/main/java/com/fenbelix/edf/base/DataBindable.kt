package com.fenbelix.edf.base

/**
 * A view or adapter that shows the data handed to it.
 */
interface DataBindable<T> {
    /**
     * May be called again with each new value; setItems only ever passes non-null lists.
     */
    fun setData(data: T)
}
