/*
 * Handles resend and close for the verification screen. The resend call goes to the injected
 * DeleteUserUseCase on the io scheduler and toggles the inherited refreshing subject around the
 * request. It then emits on emailSent or on the inherited error subject. Close emits on the
 * inherited finish subject, and the fragment reacts by navigating.
 */
package com.fenbelix.edf.view.registration.verify

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.RegisterActionEvent
import com.fenbelix.edf.user.registration.DeleteUserUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RegistrationVerifyViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val resendEmailUseCase: DeleteUserUseCase
) :
        FormViewModel(application, jarvis, schedulerProvider),
        RegistrationVerifyInputs,
        RegistrationVerifyOutputs{
    /**
     * Both views return this same object, so the fragment reaches these methods only through the
     * interface types.
     */
    override val inputs: RegistrationVerifyInputs get() = this
    override val outputs: RegistrationVerifyOutputs get() = this

    /**
     * A PublishSubject holds no value, so a subscriber that attaches after a send misses that
     * event.
     */
    private val emailSent = PublishSubject.create<Unit>()

    /**
     * Delivery moves to the UI scheduler, and hide() keeps subscribers from casting back to the
     * subject and pushing values.
     */
    override fun emailSent(): Observable<Unit> =
            emailSent.observeOn(schedulerProvider.ui()).hide()

    override fun resendEmail(email: String?) {
        // A null argument skips the use case entirely and goes to the run block, which reports the
        // same error without toggling refreshing.
        email?.let {
            // refreshing becomes true on subscribe and false on either completion or error, so the
            // loading state ends on both outcomes.
            resendEmailUseCase.resendEmail(it)
                    .doOnSubscribe  { refreshing.onNext(true) }
                    .doOnComplete   { refreshing.onNext(false) }
                    .doOnError      { refreshing.onNext(false) }
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .subscribe(
                            {
                                jarvis.logAnalyticsEvent(RegisterActionEvent("verify"))
                                emailSent.onNext(Unit)
                            },
                            {
                                // A failure is logged, recorded as two analytics events, and sent
                                // to the view as the registration_verify_error string resource id.
                                jarvis.logError("Error resending email", it)
                                jarvis.logAnalyticsEvent(ErrorMessageEvent("verify", false))
                                jarvis.logAnalyticsEvent(ErrorMessageEvent(R.string.registration_verify_error.toString(), true))
                                error.onNext(R.string.registration_verify_error)
                            }
                    )
                    .addTo(subscriptions)
        }  ?: run {
            jarvis.logError("Error getting email")
            jarvis.logAnalyticsEvent(ErrorMessageEvent("verify", false))
            jarvis.logAnalyticsEvent(ErrorMessageEvent(R.string.registration_verify_error.toString(), true))
            error.onNext(R.string.registration_verify_error)
        }
    }

    override fun close() {
        // No request or cleanup happens here; closing is only the finish signal.
        finish.onNext(Unit)
    }
}
