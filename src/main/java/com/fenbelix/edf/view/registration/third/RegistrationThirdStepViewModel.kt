/*
 * Checks each password edit with PasswordRuleChecker and publishes the result twice: as a list
 * with one entry per rule, and as a single enabled flag. Both streams are delivered on the UI
 * scheduler. The class serves as its own inputs and outputs. Submitting logs an analytics event
 * and then emits on the inherited finish subject, which the fragment takes as its cue to move on.
 */
package com.fenbelix.edf.view.registration.third

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.RegisterActionEvent
import com.fenbelix.edf.di.preferences.PasswordRuleChecker
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RegistrationThirdStepViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val passwordStrengthValidator: PasswordRuleChecker
) : FormViewModel(application, jarvis, schedulerProvider),
    RegistrationThirdInputs,
    RegistrationThirdOutputs {
    //region properties
    override val inputs: RegistrationThirdInputs
        get() = this
    override val outputs: RegistrationThirdOutputs
        get() = this

    init {
        // Created but never used
        PublishSubject.create<Boolean>()
    }

    private val criteriaValid = PublishSubject.create<List<Boolean>>()
    /**
     * Starts as false so the button begins disabled, and each new subscriber gets the latest value
     * at once.
     */
    private val nextButtonEnabled = BehaviorSubject.createDefault(false)
    //endregion

//region inputs
    override fun onPasswordChanged(password: String) {
        // The button is enabled only when every rule passes. For example, [true, true, false]
        // gives false, while an empty list gives true, because all over no elements is true.
        val criteria = passwordStrengthValidator.checkPassword(password)

        criteriaValid.onNext(criteria)
        nextButtonEnabled.onNext(criteria.all { it })
    }

    override fun submit() {
        jarvis.logAnalyticsEvent(RegisterActionEvent("password"))
        finish.onNext(Unit)
    }
//endregion

//region outputs
    override fun observeNextButtonEnabled() =
        nextButtonEnabled
            .observeOn(schedulerProvider.ui())
            .hide()

    /**
     * hide stops subscribers from casting the stream back to the subject and pushing values into
     * it.
     */
    override fun observeCriteriaValid() =
        criteriaValid
            .observeOn(schedulerProvider.ui())
            .hide()
//endregion
}
