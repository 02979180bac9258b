/*
 * Requests verification emails through the use case and reports to the screen through the shared
 * form streams. A resend toggles the refreshing stream around the request and emits on emailSent
 * when it completes, while the plain send reports nothing on success. Both paths log failures and
 * push the same error string resource, and dismiss only emits on finish.
 */
package com.fenbelix.edf.cardpayment2.email

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.customeractivity.data.RequestEmailVerificationUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class VerificationEmailViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val sendVerificationEmailUseCase: RequestEmailVerificationUseCase
) : FormViewModel(application, jarvis, schedulerProvider), VerificationEmailInputs, VerificationEmailOutputs {

    override val outputs: VerificationEmailOutputs = this
    override val inputs: VerificationEmailInputs = this

    private val emailSent = PublishSubject.create<Unit>()

    override fun observeEmailSent() = emailSent.observeOnUiAndHide()

    /**
     * Refreshing goes true on subscribe and back to false in doFinally, so it resets on success,
     * error and disposal alike.
     */
    override fun resendVerificationEmail() {
        sendVerificationEmailUseCase.requestVerificationCode()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.completableIoSchedulers())
            .subscribe(
                {emailSent.onNext(Unit)},
                {
                    jarvis.logError("Error resending email", it)
                    error.onNext(R.string.edit_email_success_verify_error)
                }
            )
            .addTo(subscriptions)
    }

    override fun dismiss() {
        finish.onNext(Unit)
    }

    /**
     * Does nothing when send is false; when it is true, the request runs with no refreshing toggle
     * and no success signal.
     */
    override fun sendVerificationEmail(send: Boolean) {
        if (send) {
            sendVerificationEmailUseCase.requestVerificationCode()
                .compose(schedulerProvider.completableIoSchedulers())
                .subscribe(
                    {},
                    {
                        jarvis.logError("Error sending email", it)
                        error.onNext(R.string.edit_email_success_verify_error)
                    }
                )
                .addTo(subscriptions)
        }
    }
}
