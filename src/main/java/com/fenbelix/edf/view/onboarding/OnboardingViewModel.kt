/*
 * Turns onboarding button clicks into navigation events. Each input pushes Unit into a private
 * PublishSubject. The matching output stream hands it to subscribers on the UI scheduler, without
 * exposing the subject itself.
 */
package com.fenbelix.edf.view.onboarding

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(application: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider)
    : FormViewModel(application, jarvis, schedulerProvider),
    OnboardingInputs, OnboardingOutputs {

    /**
     * A PublishSubject replays nothing, so a click that arrives before the fragment subscribes is
     * dropped.
     */
    private val goToRegister: PublishSubject<Unit> = PublishSubject.create()
    private val goToLogin: PublishSubject<Unit> = PublishSubject.create()

    override fun goToRegistrationStream(): Observable<Unit> {
        // hide() stops callers from casting the stream back to the subject and emitting into it.
        return goToRegister
            .observeOn(schedulerProvider.ui())
            .hide()
    }

    override fun onRegisterClicked() {
        goToRegister.onNext(Unit)
    }

    override fun goToLoginStream(): Observable<Unit> {
        return goToLogin
            .observeOn(schedulerProvider.ui())
            .hide()
    }

    override fun onLoginClicked() {
        goToLogin.onNext(Unit)
    }

    override val inputs: OnboardingInputs get() = this

    override val outputs: OnboardingOutputs get() = this
}
