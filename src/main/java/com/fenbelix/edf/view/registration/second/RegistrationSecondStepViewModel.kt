/*
 * Validates the two registration emails on the device and checks the first one remotely through
 * UserRepository. updateEmails computes validity and matching, then pushes the results into
 * subjects that are exposed to the view as main-thread observables. inputs and outputs both return
 * this same instance.
 */
package com.fenbelix.edf.view.registration.second

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.user.remote.UserRepository
import com.fenbelix.edf.analytics.event.RegisterActionEvent
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Single
import java.util.regex.Pattern
import javax.inject.Inject

class RegistrationSecondStepViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val validator: UserRepository
) : FormViewModel(application, jarvis, schedulerProvider),
    RegistrationSecondStepInputs,
    RegistrationSecondStepOutputs {

    /**
     * PublishSubjects do not replay, so a subscriber only sees values emitted after it subscribes.
     */
    private val emailValidSubject = PublishSubject.create<Boolean>()
    private val repeatedEmailValidSubject = PublishSubject.create<Boolean>()
    private val emailsMatchedSubject = PublishSubject.create<Boolean>()
    /**
     * Starts at false and replays its latest value to each new subscriber.
     */
    private val nextButtonEnabledSubject = BehaviorSubject.createDefault<Boolean>(false)

    private companion object {
        val emailPattern: Pattern = Pattern.compile("[a-zA-Z0-9_\\-\\&\\*\\+='/\\{\\}~][a-zA-Z0-9_\\-\\.&\\*\\+='/\\{\\}~]*\\@[a-zA-Z0-9][a-zA-Z0-9\\-]*(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]*)+")
    }

    /**
     * Both the pattern and a length of at most 241 characters must hold.
     */
    fun isValidEmail(email: String): Boolean = emailPattern.matcher(email).matches() && email.length <= 241

    override fun updateEmails(email: String, repeatedEmail: String) {
        val email1 = email.trim()
        val email2 = repeatedEmail.trim()
        val email1Valid = isValidEmail(email1)
        val email2Valid = isValidEmail(email2)
        emailValidSubject.onNext(email1Valid)
        repeatedEmailValidSubject.onNext(email2Valid)
        val match = if (email2Valid && email1Valid) {
            (email1 == email2).also {
                emailsMatchedSubject.onNext(it)
            }
        } else {
            false
        }

        nextButtonEnabledSubject.onNext(match && email1Valid && email2Valid)
    }

    /**
     * The analytics event is logged when this is called, not when the returned Single is
     * subscribed; the caller subscribes.
     */
    override fun requestEmailValidation(email: String): Single<Boolean> {
        jarvis.logAnalyticsEvent(RegisterActionEvent("email"))
        return validator.validateEmail(email)
    }

    /**
     * hide stops subscribers from casting the stream back to the subject and pushing values into
     * it.
     */
    override fun emailsMatched(): Observable<Boolean> =
        emailsMatchedSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    override val inputs: RegistrationSecondStepInputs
        get() = this

    override val outputs: RegistrationSecondStepOutputs
        get() = this

    override fun emailValid(): Observable<Boolean> =
        emailValidSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    override fun repeatedEmailValid(): Observable<Boolean> =
        repeatedEmailValidSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    override fun nextButtonEnabled(): Observable<Boolean> =
        nextButtonEnabledSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()
}
