/*
 * Runs the logout use case for the unsupported-user screen and reports each successful logout as
 * an event. The class acts as both its own inputs and outputs: logout() subscribes to
 * LogoutUseCase and, on success, pushes Unit into a PublishSubject, which logoutEvents() exposes
 * on the UI scheduler. Failures are only logged, so no event is sent and the screen stays open.
 */
package com.fenbelix.edf.view.login.unsupported

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.core.user.logout.LogoutUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * UnsupportedUserViewModel defines the inputs and outputs
 * of the [UnsupportedUserFragment]
 */
class UnsupportedUserViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val logoutUseCase: LogoutUseCase
) : FormViewModel(application, jarvis, schedulerProvider), UnsupportedUserInputs, UnsupportedUserOutputs {

    override val inputs: UnsupportedUserInputs = this
    override val outputs: UnsupportedUserOutputs = this

    /** Logout events emitted after a successfully completed logout */
    private val logout: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each call subscribes again, so every call that succeeds emits its own event.
     */
    override fun logout() {
        val disposable = logoutUseCase
                .logout()
                .subscribe(
                        {
                            logout.onNext(Unit)
                        },
                        {
                            // No event follows an error, so the fragment does not navigate away.
                            jarvis.logError("Error while logging out")
                        }
                )
        disposable.addTo(subscriptions)
    }

    override fun logoutEvents(): Observable<Unit> {
        // observeOn delivers events on the UI thread for the fragment's view work, and hide stops
        // callers from casting back to the subject and pushing events themselves.
        return logout
                .observeOn(schedulerProvider.ui())
                .hide()
    }
}
