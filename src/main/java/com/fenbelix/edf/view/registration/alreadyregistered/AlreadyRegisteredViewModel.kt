package com.fenbelix.edf.view.registration.alreadyregistered

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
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
     * Each login() reaches only the subscribers present at the time, so a screen shown again
     * (back from login) is not sent on by an earlier tap.
     */
    private val loginSubject = PublishSubject.create<Unit>()

    override val outputs: AlreadyRegisteredOutputs
        get() = this

    override fun login() {
        loginSubject.onNext(Unit)
    }

    /**
     * Delivery is moved to the UI thread so the fragment can navigate, and hide() keeps callers
     * from completing the subject themselves.
     */
    override fun observeLogin(): Completable {
        return loginSubject.firstElement().ignoreElement()
            .observeOn(schedulerProvider.ui())
            .hide()
    }

    private val changePasswordSubject = PublishSubject.create<Unit>()

    /**
     * Same rule as login: a reset reaches only the subscribers present at the time.
     */
    override fun resetPassword() {
        changePasswordSubject.onNext(Unit)
    }

    override fun observeChangePassword(): Completable {
        return changePasswordSubject.firstElement().ignoreElement().observeOn(schedulerProvider.ui()).hide()
    }
}
