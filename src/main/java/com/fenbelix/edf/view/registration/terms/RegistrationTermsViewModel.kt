/*
 * Turns the terms screen's inputs into output streams. register runs the pre-registration use case
 * on the io scheduler and maps success or each kind of failure onto a subject, while checkbox
 * changes and scroll clicks pass straight through. Each observe method delivers its subject on the
 * main thread scheduler and hides it, so subscribers cannot push values. The class serves as both
 * its own inputs and outputs, and it logs analytics and errors through jarvis.
 */
package com.fenbelix.edf.view.registration.terms

import android.app.Application
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.user.registration.PreRegistrationUseCase
import com.fenbelix.edf.analytics.event.ClickScrollEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.RegisterActionEvent
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RegistrationTermsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val registerNewAccountUseCase: PreRegistrationUseCase
) : FormViewModel(application, jarvis, schedulerProvider), RegistrationTermsInputs, RegistrationTermsOutputs {

    /**
     * PublishSubjects deliver only to current subscribers; values emitted while nothing is
     * subscribed are lost.
     */
    private val scrollDownSubject = PublishSubject.create<Unit>()
    private val registeredUserSubject = PublishSubject.create<UserSession>()
    private val enableButtonSubject = PublishSubject.create<Boolean>()
    /**
     * A CompletableSubject completes at most once and stays completed, so the already-registered
     * signal fires only for the first such error.
     */
    private val userAlreadyRegisteredSubject = CompletableSubject.create()

    /**
     * With null data, the use case is never called; the method logs and emits the generic error
     * instead.
     */
    override fun register(data: PreRegistrationUserData?) {

        if (data != null) {
            val createAccount = registerNewAccountUseCase.register(data)

            // refreshing is true from subscription until success, error or disposal. Callbacks run
            // on the io thread because no observeOn is applied here; the observe methods switch
            // back to the main thread.
            createAccount.doOnSubscribe {
                    refreshing.onNext(true)
                }.doFinally { refreshing.onNext(false) }
                .subscribeOn(schedulerProvider.ioScheduler()).subscribe(
                    { cognitoUserResponse ->
                        jarvis.logAnalyticsEvent(RegisterActionEvent("terms"))
                        // Update the registered user
                        registeredUserSubject.onNext(cognitoUserResponse)
                    },
                    { throwable ->
                        jarvis.logAnalyticsEvent(ErrorMessageEvent("terms", false))
                        jarvis.logError("Error creating new user", throwable)
                        // Example: an HTTP 401 maps to the email/password message, a username
                        // clash completes the already-registered signal, a limit error maps to its
                        // own message without an analytics event, and anything else maps to the
                        // generic message.
                        if (throwable is HttpException && throwable.code() == 401) {
                            // The analytics event carries the resource id converted to text, not
                            // the resolved message.
                            jarvis.logAnalyticsEvent(ErrorMessageEvent(R.string.registration_error_emailpw.toString(), true))
                            error.onNext(R.string.registration_error_emailpw)
                        } else if (throwable is UsernameExistsException) {
                            userAlreadyRegisteredSubject.onComplete()
                        } else if (throwable is LimitExceededException) {
                            error.onNext(R.string.registration_error_limit_exceeds)
                        } else {
                            jarvis.logAnalyticsEvent(ErrorMessageEvent(R.string.registration_error_generic.toString(), true))
                            error.onNext(R.string.registration_error_generic)
                        }
                    }
                ).addTo(subscriptions)
        } else {
            jarvis.logAnalyticsEvent(
                    ErrorMessageEvent("terms", false)
            )

            jarvis.logError("Error creating new user due to missing data")
            error.onNext(R.string.registration_error_generic)
        }
    }

    override fun observeRegisteredUser(): Observable<UserSession> {
        return registeredUserSubject
            .observeOn(schedulerProvider.mainThreadScheduler())
            .hide()
    }

    /**
     * Logs the click, then asks the fragment to scroll to the bottom through scrollDownSubject.
     */
    override fun onButtonClicked() {

        jarvis.logAnalyticsEvent(
                ClickScrollEvent(
                        "button clicked"
                )
        )

        scrollDownSubject.onNext(Unit)
    }

    override fun observeUserAlreadyRegistered(): Completable {
        return userAlreadyRegisteredSubject.observeOn(schedulerProvider.mainThreadScheduler())
            .hide()
    }

    /**
     * Passes the checkbox state through unchanged, so the register button is enabled exactly when
     * the box is checked.
     */
    override fun setTermsChecked(checked: Boolean) {
        enableButtonSubject.onNext(checked)
    }

    override fun observeScrollDown(): Observable<Unit> {
        return scrollDownSubject.observeOn(schedulerProvider.mainThreadScheduler())
            .hide()
    }

    override fun observeRegisterEnabled(): Observable<Boolean> {
        return enableButtonSubject.observeOn(schedulerProvider.mainThreadScheduler())
            .hide()
    }

    /**
     * Both views return this instance, narrowed to the input or output interface.
     */
    override val inputs: RegistrationTermsInputs
        get() = this

    override val outputs: RegistrationTermsOutputs
        get() = this
}
