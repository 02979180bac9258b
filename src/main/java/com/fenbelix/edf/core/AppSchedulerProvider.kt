/*
 * Binds the four raw scheduler hooks of BaseSchedulerProvider to standard RxJava and RxAndroid
 * schedulers, which every transformer built there then uses.
 */
package com.fenbelix.edf.core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : BaseSchedulerProvider() {
    override fun computationScheduler(): Scheduler = Schedulers.computation()

    override fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun newThreadScheduler(): Scheduler = Schedulers.newThread()

    override fun ioScheduler(): Scheduler = Schedulers.io()
}
