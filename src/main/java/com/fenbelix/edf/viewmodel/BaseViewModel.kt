package com.fenbelix.edf.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenbelix.edf.EdfApp
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the logger, the schedulers and the subscriptions of a screen's view model; the
 * subscriptions are disposed when the view model is cleared.
 */
abstract class BaseViewModel(
    @JvmField protected val application: Application,
    protected val jarvis: AppLogger,
    protected val schedulerProvider: SchedulerProvider
) : AndroidViewModel(application) {

    /**
     * Subclasses add their subscriptions here so that onCleared can end them all at once.
     */
    protected val subscriptions = CompositeDisposable()

    /**
     * Does nothing by default, so a subclass overrides it only when it has work to do on resume.
     */
    open fun onResume() {}

    /**
     * Stops push notifications to this device by handing Pinpoint an empty token.
     */
    fun optOutOfNotification() {
        (application as? EdfApp)?.clearDeviceToken()
    }

    /**
     * Delivers on the main thread and hides the source, so a subject cannot be fed from outside.
     */
    protected fun <T> Observable<T>.observeOnUiAndHide(): Observable<T> =
        observeOn(schedulerProvider.mainThreadScheduler()).hide()

    override fun onCleared() {
        // clear disposes every subscription but leaves the container usable. It runs before super,
        // so no stream keeps delivering to a cleared view model.
        subscriptions.clear()
        super.onCleared()
    }
}
