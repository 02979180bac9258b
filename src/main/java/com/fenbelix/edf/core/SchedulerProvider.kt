/*
 * Supplies RxJava schedulers plus ready-made transformers that move subscription, disposal and
 * delivery between threads. The four raw scheduler methods are the base the others are built on.
 */
package com.fenbelix.edf.core

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

interface SchedulerProvider {

    fun computationScheduler(): Scheduler
    fun mainThreadScheduler(): Scheduler
    fun newThreadScheduler(): Scheduler
    fun ioScheduler(): Scheduler
    /**
     * In BaseSchedulerProvider both ui() and main() return mainThreadScheduler(), so the two are
     * interchangeable there.
     */
    fun ui(): Scheduler
    fun main(): Scheduler

    fun <T> flowableComputationSchedulers(): SingleTransformer<T, T>
    fun <T> flowableIoSchedulers(): SingleTransformer<T, T>
    fun <T> flowableIoSubscribe(): SingleTransformer<T, T>
    fun <T> observableIoSchedulers(): ObservableTransformer<T, T>
    fun <T> observeOnMainObservable(): ObservableTransformer<T, T>
    fun completableIoSchedulers(): CompletableTransformer
    fun completableComputationSchedulers(): CompletableTransformer
}
