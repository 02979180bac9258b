/*
 * Validates and submits a password change. Each edit runs the new password through the rule
 * checker, publishes the per-rule results, and enables save only when the old password is filled
 * and every rule passes. Submitting disables save and calls the change use case on IO schedulers.
 * It then either emits success or maps the failure to a string resource on the shared error
 * stream. After success the view calls onSuccessDismissed to reach the done destination.
 */
package com.fenbelix.edf.account.settings

import android.app.Application
import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.fenbelix.edf.di.preferences.PasswordRuleChecker
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.injection.factory.ChangePasswordUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import com.edf.mobile.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val passwordStrengthValidator: PasswordRuleChecker,
    private val changePasswordUseCase: ChangePasswordUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    ChangePasswordInputs,
    ChangePasswordOutputs {

    override val inputs: ChangePasswordInputs = this
    override val outputs: ChangePasswordOutputs = this

    private val navigateSubject = PublishSubject.create<ChangePasswordDestination>()
    private val criteriaSubject = PublishSubject.create<List<Boolean>>()
    /**
     * A BehaviorSubject starting at false, so save starts disabled and a late subscriber still
     * receives the current state.
     */
    private val saveEnabledSubject = BehaviorSubject.createDefault(false)
    private val successSubject = PublishSubject.create<Unit>()

    private fun validateForm(formData: ChangePasswordFormData) {
        val criteriaResults = passwordStrengthValidator.checkPassword(formData.newPassword)
        criteriaSubject.onNext(criteriaResults)
        // Save is enabled only when the old password is not blank and no rule failed. For example,
        // with a non-blank old password, rule results [true, false] give false, while [true, true]
        // give true. An empty results list counts as all passing, and a blank old password
        // disables save whatever the rules say.
        val enableSave = (!formData.oldPassword.isBlank() &&
                !criteriaResults.any { !it })
        saveEnabledSubject.onNext(enableSave)
    }

    override fun submitChange(formData: ChangePasswordFormData) {
        error.onNext(0)
        // Save is turned off before the request starts, so the view shows it disabled while the
        // change is in flight.
        saveEnabledSubject.onNext(false)
        changePasswordUseCase
            .changePassword(formData.oldPassword, formData.newPassword)
            .compose(schedulerProvider.completableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doOnComplete {
                // Runs only on success; on error save stays disabled until the fields are
                // edited again.
                refreshing.onNext(false)
                saveEnabledSubject.onNext(true)
            }
            .subscribe(
                {
                    successSubject.onNext(Unit)
                },
                {
                    // Order matters here. The Cognito exceptions extend AmazonServiceException,
                    // which is itself an AmazonClientException. They must be matched before the
                    // AmazonClientException branch, or they would show the offline message. Any
                    // other client exception maps to offline, and everything else maps to the
                    // generic error.
                    val errorString = when (it) {
                        is NotAuthorizedException,
                        is InvalidParameterException -> R.string.change_password_password_password_error
                        is LimitExceededException -> R.string.change_password_password_locked_out_error
                        is AmazonClientException -> R.string.offline_message
                        else -> R.string.change_password_password_generic_error
                    }
                    // This reset is needed because doOnComplete, which clears refreshing on
                    // success, never runs when the request fails.
                    refreshing.onNext(false)
                    error.onNext(errorString)
                })
            .addTo(subscriptions)
    }

    /**
     * Reports the done destination, unlike onForgotPassword.
     */
    fun onSuccessDismissed() {
        navigateSubject.onNext(ChangePasswordDestination.ChangePasswordDone)
    }

    override fun onForgotPassword() {
        navigateSubject.onNext(ChangePasswordDestination.ChangePasswordClose)
    }

    override fun observeSuccess(): Observable<Unit> = successSubject.observeOnUiAndHide()

    override fun onFieldsChanged(formData: ChangePasswordFormData) {
        validateForm(formData)
    }

    override fun observeSaveEnabled(): Observable<Boolean> = saveEnabledSubject.observeOnUiAndHide()

    override fun navigate(): Observable<ChangePasswordDestination> = navigateSubject.observeOnUiAndHide()

    override fun observeCriteria(): Observable<List<Boolean>> = criteriaSubject.observeOnUiAndHide()

    /**
     * Does the same as onFieldsChanged: both rerun the full validation and republish the criteria
     * and save state.
     */
    override fun onFormEdited(formData: ChangePasswordFormData) {
        validateForm(formData)
    }
}
