package com.fenbelix.edf.util2

import com.fenbelix.edf.core.SchedulerProvider
import io.reactivex.Observable

/**
 * Only sets where the upstream subscribes; results are still delivered on that new thread.
 */
fun <T> Observable<T>.doAsync(schedulerProvider: SchedulerProvider) = this.subscribeOn(schedulerProvider.newThread())
