package com.fenbelix.edf.view.registration.alreadyregistered

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import javax.inject.Inject

class AlreadyRegisteredViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
) : FormViewModel(application, jarvis, schedulerProvider),
    AlreadyRegisteredInputs, AlreadyRegisteredOutputs {

    override val inputs: AlreadyRegisteredInputs
        get() = this

    /**
     * A CompletableSubject completes only once; later login() calls are ignored, but late
     * subscribers still receive the completion.
     */
    private val loginSubject = CompletableSubject.create()

    override val outputs: AlreadyRegisteredOutputs
        get() = this

    override fun login() {
        loginSubject.onComplete()
    }

    /**
     * Delivery is moved to the UI thread so the fragment can navigate, and hide() keeps callers
     * from completing the subject themselves.
     */
    override fun observeLogin(): Completable {
        return loginSubject
            .observeOn(schedulerProvider.ui())
            .hide()
    }

    private val changePasswordSubject = CompletableSubject.create()

    /**
     * Same one-shot rule as login: only the first reset reaches observers.
     */
    override fun resetPassword() {
        changePasswordSubject.onComplete()
    }

    override fun observeChangePassword(): Completable {
        return changePasswordSubject.observeOn(schedulerProvider.ui()).hide()
    }
}
