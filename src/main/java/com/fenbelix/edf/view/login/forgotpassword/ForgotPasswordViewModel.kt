/*
 * Validates the typed email and requests a reset email, and it is the screen's inputs and outputs
 * at once. Each text change is checked by the validator and pushed to the validity and
 * button-enabled subjects. A submit trims the email, runs the use case on the schedulers from the
 * provider and wraps it in refreshing true and false. The outcome is signalled through a success
 * subject or an error subject. Each output is observed on the UI scheduler and hidden, so callers
 * can only read it.
 */
package com.fenbelix.edf.view.login.forgotpassword

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.injection.factory.flow.EmailValidator
import com.fenbelix.edf.domain.user.login.usecase.ForgotPasswordUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val triggerResetPasswordUseCase: ForgotPasswordUseCase,
    private val emailValidator: EmailValidator
) : FormViewModel(application, jarvis, schedulerProvider), ForgotPasswordInputs, ForgotPasswordOutputs {

    override val inputs: ForgotPasswordInputs
        get() = this

    override val outputs: ForgotPasswordOutputs
        get() = this

    /**
     * Fed by onEmailChanged, so the screen can show feedback on a badly formed email.
     */
    private val emailValidSubject = PublishSubject.create<Boolean>()
    /**
     * This is a PublishSubject, so a validity emitted before the screen subscribes is not
     * replayed.
     */
    override fun emailValid(): Observable<Boolean> { return emailValidSubject.observeOn(schedulerProvider.ui()).hide() }

    private val emailSentSuccessSubject = PublishSubject.create<Unit>()
    override fun navigateToEmailSentOnSuccess(): Observable<Unit> = emailSentSuccessSubject.observeOn(schedulerProvider.ui()).hide()

    private val emailSentErrorSubject = PublishSubject.create<Unit>()
    override fun navigateToEmailSentOnError(): Observable<Unit> = emailSentErrorSubject.observeOn(schedulerProvider.ui()).hide()

    /**
     * It starts false, so the button is disabled until a valid email arrives, and each new
     * subscriber gets the latest state at once.
     */
    private val emailButtonEnabledSubject = BehaviorSubject.createDefault(false)
    override fun emailButtonEnabled(): Observable<Boolean> = emailButtonEnabledSubject.observeOn(schedulerProvider.ui()).hide()

    /**
     * Emits the email's validity for the feedback and enables or disables the button.
     */
    override fun onEmailChanged(email: String) {
        // For example, an invalid text emits false on both subjects, and a later valid text emits
        // true on both.
        val valid = emailValidator.isValidEmail(email)
        emailValidSubject.onNext(valid)
        if (valid) {
            emailButtonEnabledSubject.onNext(true)
        } else {
            emailButtonEnabledSubject.onNext(false)
        }
    }

    override fun submitResetPassword(email: String) {
        triggerResetPasswordUseCase
            .sendResetPasswordEmail(email.trim())
            .compose(schedulerProvider.completableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribe({ emailSentSuccessSubject.onNext(Unit) }, {
                // A failure is logged locally and then reported only as a Unit, with no error
                // detail passed to the screen.
                jarvis.logLocalError("failed sending email", it)
                emailSentErrorSubject.onNext(Unit)
            }).addTo(subscriptions)
    }
}
