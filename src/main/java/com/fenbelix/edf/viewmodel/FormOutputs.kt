package com.fenbelix.edf.viewmodel

import io.reactivex.Observable

/**
 * Streams that every [FormViewModel] offers its screen: loading state, error messages as string
 * resource ids, and the end of the form.
 */
interface FormOutputs {
    /**
     * In FormViewModel each stream delivers on the main thread and cannot be cast back to its
     * subject.
     */
    fun refreshing(): Observable<Boolean>
    fun error(): Observable<Int>
    fun finish(): Observable<Unit>
}
