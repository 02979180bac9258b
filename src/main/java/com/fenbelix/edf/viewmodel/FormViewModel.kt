/*
 * A base for form screens' view models that hands the screen itself twice, once as inputs and once
 * as outputs, and keeps three subjects that subclasses push into. The screen subscribes to the
 * outputs, which deliver on the main thread and cannot be cast back to a subject.
 */
package com.fenbelix.edf.viewmodel

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A view model that exposes itself to its screen through [inputs] and [outputs]; subclasses narrow
 * both to their own interfaces.
 */
abstract class FormViewModel(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(application, jarvis, schedulerProvider), FormInputs, FormOutputs {

    /**
     * Both views return this same object; a subclass overrides them with its own narrower
     * interfaces so the screen sees only its actions and streams.
     */
    open val inputs: FormInputs
        get() = this
    open val outputs: FormOutputs
        get() = this

    /**
     * Publish subjects replay nothing, so a value pushed before the screen subscribes is lost.
     */
    protected val refreshing: PublishSubject<Boolean> = PublishSubject.create()
    protected val error: PublishSubject<Int> = PublishSubject.create()
    protected val finish: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each call builds a new observed and hidden chain over the same subject.
     */
    override fun refreshing(): Observable<Boolean> = refreshing.observeOnUiAndHide()

    override fun error(): Observable<Int> = error.observeOnUiAndHide()

    override fun finish(): Observable<Unit> = finish.observeOnUiAndHide()
}
