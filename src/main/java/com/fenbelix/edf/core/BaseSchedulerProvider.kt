/*
 * Builds every SchedulerProvider transformer from four abstract scheduler hooks, so a subclass
 * only picks the schedulers and all threading follows from that choice. Most transformers
 * subscribe and dispose upstream on a background scheduler, then deliver results on the main
 * thread. flowableIoSubscribe and completableComputationSchedulers skip the main-thread step, and
 * observeOnMainObservable only switches delivery.
 */
package com.fenbelix.edf.core

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

abstract class BaseSchedulerProvider : SchedulerProvider {
    override fun ui(): Scheduler = mainThreadScheduler()

    override fun main(): Scheduler = mainThreadScheduler()

    /**
     * This and the next two methods return Single transformers; here work and disposal run on the
     * computation pool and results arrive on the main thread.
     */
    override fun <T> flowableComputationSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer {
            it.subscribeOn(computationScheduler())
                .unsubscribeOn(computationScheduler())
                .observeOn(mainThreadScheduler())
        }
    }

    override fun <T> flowableIoSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer {
            it.subscribeOn(ioScheduler())
                .unsubscribeOn(ioScheduler())
                .observeOn(mainThreadScheduler())
        }
    }

    /**
     * With no observeOn, downstream operators and the subscriber stay on an io thread, so callers
     * must switch threads before touching UI.
     */
    override fun <T> flowableIoSubscribe(): SingleTransformer<T, T> {
        return SingleTransformer {
            it.subscribeOn(ioScheduler())
                .unsubscribeOn(ioScheduler())
        }
    }

    override fun <T> observableIoSchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            it.subscribeOn(ioScheduler())
                .unsubscribeOn(ioScheduler())
                .observeOn(mainThreadScheduler())
        }
    }

    override fun <T> observeOnMainObservable(): ObservableTransformer<T, T> {
        return ObservableTransformer { it.observeOn(mainThreadScheduler()) }
    }

    override fun completableIoSchedulers(): CompletableTransformer {
        return CompletableTransformer {
            it.subscribeOn(ioScheduler())
                .unsubscribeOn(ioScheduler())
                .observeOn(mainThreadScheduler())
        }
    }

    /**
     * Results stay on a computation thread because there is no observeOn.
     */
    override fun completableComputationSchedulers(): CompletableTransformer {
        return CompletableTransformer {
            it.subscribeOn(computationScheduler())
                .unsubscribeOn(computationScheduler())
        }
    }

}
