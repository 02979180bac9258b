/*
 * Move subscription of Observable and Single streams onto the provider's new-thread scheduler. No
 * observeOn is applied here.
 */
package com.fenbelix.edf.util2

import com.fenbelix.edf.core.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Same effect as subscribeOnNewThread, with an inferred return type.
 */
fun <T> Observable<T>.doAsync(schedulerProvider: SchedulerProvider) = this.subscribeOn(schedulerProvider.newThreadScheduler())

fun <T> Observable<T>.subscribeOnNewThread(schedulerProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulerProvider.newThreadScheduler())

fun <T> Single<T>.subscribeOnNewThread(schedulerProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulerProvider.newThreadScheduler())
