/*
 * Drives the login screen as a reactive view model: view callbacks come in as input methods, and
 * results go out through subjects that the output methods expose. A login click first goes through
 * loginAttemptTracker's lockout check with loginStallingComplete, which the view observes through
 * loginRequested before it calls onLoginWithCredentials. A successful login refreshes energy-hub
 * eligibility and contract status together with the premise fetch, auto-selects a premise or
 * account, and routes to an unsupported-account, smart-meter-unsupported or supported output.
 * loginStarted carries a pending click across pause and resume so the lockout timer can be stopped
 * and restarted.
 */
package com.fenbelix.edf.view.login

import android.app.Application
import com.edf.mobile.R
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.LoginActionEvent
import com.fenbelix.edf.analytics.event.LoginErrorEvent
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.payg.PaygAccountNumberLister
import com.fenbelix.edf.premise.payment.PremisePayTypeChecker
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.g.w.injection.ResetEnergyHubUseCase
import com.fenbelix.edf.customeractivity.usecase.CustomerActivityUseCase
import com.fenbelix.edf.core.user.logout.LogoutUseCase
import com.fenbelix.edf.customeractivity.data.EmailVerificationCodeUseCase
import com.fenbelix.edf.data.remote.CognitoException
import com.fenbelix.edf.data.remote.model.response.ErrorResponse
import com.fenbelix.edf.di.preferences.LoginAttemptTracker
import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.domain.user.login.usecase.AutoSelectPremiseUseCase
import com.fenbelix.edf.domain.user.login.usecase.GetAndResetFingerprintPromptUseCase
import com.fenbelix.edf.domain.user.login.usecase.LoginUseCase
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase
import com.fenbelix.edf.network.ConnectivityChecker.NoNetworkException
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.messageOrUnknown
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Of the constructor values, userId is read only when onResume builds the version text.
 */
open class LoginPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson,
    private val loginUseCase: LoginUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val trackCustomerActivityUseCase: CustomerActivityUseCase,
    private val getAndResetShouldShowFingerprintPromptUseCase: GetAndResetFingerprintPromptUseCase,
    private val setFingerprintEnabledUseCase: SetFingerprintEnabledUseCase,
    private val refreshContractStatusUseCase: ResetContractStatusUseCase,
    private val refreshEnergyHubEligibility: ResetEnergyHubUseCase,
    private val getPremisesUseCase: PremiseResultSource,
    private val autoSelectSinglePremiseOrAccountUseCase: AutoSelectPremiseUseCase,
    private val sendVerificationEmailIfNotVerifiedUseCase: EmailVerificationCodeUseCase,
    private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase,
    private val payTypeValidator: PremisePayTypeChecker,
    private val loginAttemptTracker: LoginAttemptTracker,
    getUnsupportedPaygAccounts: PaygAccountNumberLister,
    private val userId: String
) : FormViewModel(application, jarvis, schedulerProvider), LoginViewModelInputs, LoginViewModelOutputs {

    /**
     * Both point at this same instance, so the view reaches the input and output methods through
     * one object.
     */
    override val inputs: LoginViewModelInputs = this
    override val outputs: LoginViewModelOutputs = this

    /**
     * These are PublishSubjects, so they deliver only to observers subscribed at the time of
     * emission, and an event sent before the view subscribes is lost.
     */
    private val goToSmartMeterUnsupported = PublishSubject.create<Unit>()
    private val unsupportedAccount = PublishSubject.create<PaymentTypeIdUi>()
    private val loginUser = PublishSubject.create<Boolean>()
    private val validateCredentials = PublishSubject.create<Boolean>()
    /**
     * A CompletableSubject stays completed once onComplete runs, so a view that subscribes to
     * emailNotification later still completes at once.
     */
    private val emailNotVerified = CompletableSubject.create()
    private val goToForgotPassword = PublishSubject.create<Unit>()
    private val goToForgotEmail = PublishSubject.create<Unit>()
    private val supportedAccount = PublishSubject.create<Unit>()
    private val setVersionText = PublishSubject.create<String>()
    /**
     * This subject is passed to checkLockout and also read by loginRequested, so anything sent on
     * it reaches the view's login trigger.
     */
    private val loginStallingComplete = PublishSubject.create<Unit>()
    private val setViewsForInProgressState = PublishSubject.create<Boolean>()

    /**
     * Set on a login click and cleared once credentials are submitted; onResume and onViewPaused
     * read it to restart or stop the lockout timer for a pending click.
     */
    private var loginStarted = false


    private fun loadPremises(callback: (List<PremiseUIModel>) -> Unit) {
        // zip waits for all three Singles; the two reset results are discarded and only the
        // premises list reaches callback, while a failure in any one goes to the error consumer
        // and callback is never called.
        Single.zip(
            refreshEnergyHubEligibility.resetEnergyHubEligibility(),
            refreshContractStatusUseCase.resetContractStatus(),
            getPremisesUseCase.fetchPremiseResults(),
            Function3 { _: Unit, _: Unit, premises: PremiseResultUIModel -> premises.premises })
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(PremisesConsumer(callback), Consumer {
                // This error path pushes setViewsForInProgressState(false), so the in-progress
                // state is cleared after a failed premise refresh.
                error.onNext(R.string.offline_error_message)
                setViewsForInProgressState.onNext(false)
                jarvis.logError("Error refreshing Contract Status", it)
            }).addTo(subscriptions)
    }

    /**
     * Adapts a Kotlin lambda to an Rx Consumer so the premises list can be passed straight to
     * callback.
     */
    private class PremisesConsumer(
        private val callback: (List<PremiseUIModel>) -> Unit
    ) : Consumer<List<PremiseUIModel>> {
        override fun accept(t: List<PremiseUIModel>) {
            callback(t)
        }
    }

    // region Inputs
    fun isPasswordPresent(password: String) = password.isNotBlank()

    /**
     * isNotBlank means whitespace-only input counts as absent, so "   " gives false.
     */
    fun isUsernamePresent(username: String) = username.isNotBlank()

    override fun onCredentialsChanged(username: String, password: String) {
        // The form is valid only when both fields are non-blank, and a value is emitted on every
        // change even if validity did not change.
        validateCredentials.onNext(isUsernamePresent(username) && isPasswordPresent(password))
    }

    override fun onForgotEmailClicked() {
        jarvis.logAnalyticsEvent(LoginActionEvent("forgot email"))
        goToForgotEmail.onNext(Unit)
    }

    override fun onForgotPasswordClicked() {
        jarvis.logAnalyticsEvent(LoginActionEvent("forgot password"))
        goToForgotPassword.onNext(Unit)
    }

    override fun onLoginClicked() {
        loginStarted = true
        // Login goes through loginAttemptTracker first: startStalling is handed
        // loginStallingComplete, which feeds loginRequested(), and onLoginWithCredentials is
        // expected to follow from that signal.
        loginAttemptTracker.checkLockout(loginStallingComplete)
        // The loading state is turned on immediately, so the view shows progress while the lockout
        // check runs.
        setViewsForInProgressState.onNext(true)
    }

    override fun onLoginWithCredentials(username: String, password: String) {
        loginStarted = false
        loginAttemptTracker.clearLockout()
        loginUseCase.execute(username.trim(), password.trim())
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .subscribe({ loginSuccessful ->
                if (loginSuccessful) {
                    // Only a true result reaches the premise load; auto-selection runs inside its
                    // callback, so it waits for the zipped refreshes to finish.
                    loadPremises { premises ->
                        autoSelectSinglePremiseOrAccountUseCase.execute(premises).compose(schedulerProvider.flowableIoSchedulers())
                            .subscribe({ selection ->
                                trackCustomerActivity()
                                // The selected account type decides the route: UNKNOWN and PREPAY
                                // go out as unsupported with the matching payment type,
                                // SMART_UNSUPPORTED has its own output, and all others are routed
                                // by the premises' payment types.
                                when (selection.navigationEnergyAccount) {
                                    NavigationEnergyAccount.UNKNOWN -> unsupportedAccount.onNext(PaymentTypeIdUi.UNKNOWN)
                                    NavigationEnergyAccount.PREPAY -> unsupportedAccount.onNext(PaymentTypeIdUi.PREPAY)
                                    NavigationEnergyAccount.SMART_UNSUPPORTED -> {
                                        goToSmartMeterUnsupported.onNext(Unit)
                                    }
                                    else -> routeByPaymentType(premises)
                                }
                                // The returned subscription is added to subscriptions, so
                                // clearing the presenter disposes it.
                                setFirebaseUserPropertiesUseCase.trackPremise(true)
                                    .subscribe({}, { jarvis.logLocalError("Error getting firebase user properties", it) })
                                    .addTo(subscriptions)
                                jarvis.logAnalyticsEvent(LoginActionEvent("login"))
                                // The success callback to loginAttemptTracker runs for every
                                // selected account, supported or not, once routing has emitted.
                                loginAttemptTracker.reset()
                            }, {
                                jarvis.logError("Error selecting account or premise")
                                error.onNext(R.string.offline_error_message)
                                setViewsForInProgressState.onNext(false)
                            })
                    }
                } else {
                    // A false result without an exception counts as a failed attempt, and the
                    // analytics event carries the count read after that attempt was recorded.
                    jarvis.logError("Error logging in")
                    loginAttemptTracker.recordFailedAttempt()
                    jarvis.logAnalyticsEvent(LoginActionEvent("attempts/${loginAttemptTracker.failedAttempts}"))
                    error.onNext(R.string.offline_error_message)
                    setViewsForInProgressState.onNext(false)
                }
            }, {
                jarvis.logLocalError("Error logging in", it)
                // Errors map to a message: no network gives the offline text, a
                // NotAuthorizedException or any other non-401 error gives the generic network
                // text, and a 401 is decided by the error code in its body.
                val errorStringRes = when (it) {
                    is NoNetworkException -> R.string.offline_error_message
                    is CognitoException.NotAuthorizedException -> {
                        // With a null message neither phrase matches, so no failed attempt is
                        // recorded, and whichever branch runs, the message shown is the same
                        // generic one.
                        if (it.message?.contains("Incorrect username or password") == true) {
                            loginAttemptTracker.recordFailedAttempt()
                            jarvis.logAnalyticsEvent(LoginActionEvent("attempts/${loginAttemptTracker.failedAttempts}"))
                        } else if (it.message?.contains("Password attempts exceeded") == true) {
                            loginAttemptTracker.recordFailedAttempt()
                            jarvis.logAnalyticsEvent(LoginActionEvent("attempts/${loginAttemptTracker.failedAttempts}"))
                            jarvis.logAnalyticsEvent(LoginActionEvent("cognito password attempts exceeded "))
                        }
                        R.string.network_generic_error_message
                    }
                    is HttpException -> {
                        // Only a 401 has its body read; other HTTP codes skip parsing and the
                        // attempt count.
                        if (it.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            val errorBody = it.response()
                                .errorBody()?.string()
                            // Gson can return null for a null or empty body, so errorResponse
                            // is read with a null check; a 401 with no body lands in the else
                            // branch.
                            val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                            // An "AuthenticationFailed" code is the only 401 case counted as a
                            // failed attempt, and it maps to the unauthorized message through
                            // getLoginErrorResId.
                            when (errorResponse?.code) {
                                "AuthenticationFailed" -> {
                                    loginAttemptTracker.recordFailedAttempt()
                                    jarvis.logAnalyticsEvent(LoginActionEvent("attempts/${loginAttemptTracker.failedAttempts}"))
                                    getLoginErrorResId(errorResponse.code)
                                }
                                "UserNotConfirmed" -> {
                                    // The early return skips the error message, the loading reset
                                    // and the LoginErrorEvent below, so the view is left with only
                                    // the email-not-verified completion.
                                    emailNotVerified.onComplete()
                                    return@subscribe
                                }
                                else -> errorResponse?.code?.let { code -> getLoginErrorResId(code) }
                                    ?: R.string.login_error_generic
                            }
                        } else {
                            R.string.network_generic_error_message
                        }
                    }
                    else -> R.string.network_generic_error_message
                }

                // Every other failure path ends here: the mapped message is shown, loading is
                // turned off and the error message is logged.
                error.onNext(errorStringRes)
                setViewsForInProgressState.onNext(false)
                jarvis.logAnalyticsEvent(LoginErrorEvent((it.messageOrUnknown())))
            }).addTo(subscriptions)
    }

    /**
     * Maps a server error code to a message; for example "UserDisabled" gives the too-many-tries
     * text and any unlisted code gives the generic login error.
     */
    private fun getLoginErrorResId(errorCode: String): Int {
        return when (errorCode) {
            "AuthenticationFailed" -> R.string.login_error_unauthorized
            "UserDisabled" -> R.string.login_error_too_many_tries
            else -> R.string.login_error_generic
        }
    }

    /**
     * Sends the prompt flag from the use case to loggedIn, then requests an email verification
     * code without waiting for it.
     */
    override fun onSupportFingerprint() {
        val shouldShowFingerprintPrompt = getAndResetShouldShowFingerprintPromptUseCase.execute()
        loginUser.onNext(shouldShowFingerprintPrompt)

        resendVerificationEmail()
    }

    /**
     * A click still pending on resume turns loading back on and re-runs the lockout check on the
     * same subject; otherwise any lockout is cleared and loading is hidden.
     */
    override fun onResume() {
        setVersionText.onNext("10.22.0 (6828) - ${userId}")
        if (loginStarted) {
            setViewsForInProgressState.onNext(true)
            loginAttemptTracker.checkLockout(loginStallingComplete)
        } else {
            loginAttemptTracker.clearLockout()
            setViewsForInProgressState.onNext(false)
        }
    }

    /**
     * Pairs with onResume: the timer is stopped only while a click is pending, since that is the
     * only case in which onResume restarts it.
     */
    override fun onViewPaused() {
        if (loginStarted) loginAttemptTracker.stopLockoutTimer()
    }
    //endregion
    private fun trackCustomerActivity(){
        // Subscribed on a new-thread scheduler; the result is only logged and never reaches an
        // output.
        trackCustomerActivityUseCase.reportCustomerActivity()
            .subscribeOn(schedulerProvider.newThreadScheduler())
            .subscribe(Consumer {
                    jarvis.logMessage(it)
                },
                Consumer {
                    jarvis.logLocalError("Error creating interaction in SAP", it)
                })
            .addTo(subscriptions)
    }

    /**
     * Errors from the verification-code request are logged only, so the login flow continues
     * either way.
     */
    private fun resendVerificationEmail() = sendVerificationEmailIfNotVerifiedUseCase.requestVerificationCode()
        .compose(schedulerProvider.completableIoSchedulers())
        .subscribe({}, { jarvis.logError("Error resending email", it) })
        .addTo(subscriptions)

    /**
     * Checks run in order and the first match wins, so when anyAccountSupported returns true the
     * later prepay and unknown checks are never consulted; when none match, no output is emitted.
     */
    private fun routeByPaymentType(premises: List<PremiseUIModel>) = when {
        payTypeValidator.anyAccountSupported(premises) -> supportedAccount.onNext(Unit)
        payTypeValidator.allAccountsPrepay(premises) -> unsupportedAccount.onNext(PaymentTypeIdUi.PREPAY)
        payTypeValidator.isSinglePrepay(premises) -> unsupportedAccount.onNext(PaymentTypeIdUi.PREPAY)
        payTypeValidator.allAccountsUnknown(premises) -> unsupportedAccount.onNext(PaymentTypeIdUi.UNKNOWN)
        payTypeValidator.hasUnknownPayType(premises) -> unsupportedAccount.onNext(PaymentTypeIdUi.UNKNOWN)
        else -> {
        }
    }

    /**
     * Sends a premise-tracking call with no argument, then logs out and opts out of notifications;
     * the tracking result is ignored.
     */
    override fun resetPaymentType() {
        setFirebaseUserPropertiesUseCase.trackPremise()
            .subscribe(NoOpListConsumer(), Consumer { jarvis.logLocalError("Error getting firebase user properties") })
            .addTo(subscriptions)
        logoutUseCase.logout()
        optOutOfNotification()
    }

    /**
     * Accepts and ignores the list, so only the error path of the tracking call has an effect.
     */
    private class NoOpListConsumer<T> : Consumer<List<T>> {
        override fun accept(t: List<T>) {

        }
    }

    // region Outputs
    override fun loading(): Observable<Boolean> = setViewsForInProgressState.observeOnUiAndHide()

    /**
     * Fed by onCredentialsChanged on each edit.
     */
    override fun formValid(): Observable<Boolean> = validateCredentials.observeOnUiAndHide()

    override fun goToForgotPassword(): Observable<Unit> = goToForgotPassword.observeOnUiAndHide()

    override fun goToForgotEmail(): Observable<Unit> = goToForgotEmail.observeOnUiAndHide()

    override fun versionName(): Observable<String> = setVersionText.observeOnUiAndHide()

    /**
     * Fed only by onSupportFingerprint, with the flag read from the fingerprint-prompt use case.
     */
    override fun loggedIn(): Observable<Boolean> = loginUser.observeOnUiAndHide()
    // endregion

    override fun unsupportedAccount(): Observable<PaymentTypeIdUi> = unsupportedAccount.observeOnUiAndHide()

    /**
     * Reads supportedAccount, so it fires when routeByPaymentType finds a supported account.
     */
    override fun supportFingerprintRequested(): Observable<Unit> = supportedAccount.observeOnUiAndHide()

    /**
     * Emits whatever arrives on loginStallingComplete, which was handed to the lockout check.
     */
    override fun loginRequested(): Observable<Unit> = loginStallingComplete.observeOnUiAndHide()

    /**
     * Completes when a 401 with "UserNotConfirmed" arrives, or at once if that has already
     * happened.
     */
    override fun emailNotification(): Completable = emailNotVerified.observeOn(schedulerProvider.ui()).hide()

    /**
     * Always passes true; this presenter has no call that disables fingerprint login.
     */
    open fun enableFingerprint() {
        setFingerprintEnabledUseCase.execute(true)
    }

    /**
     * Fed only when the selected account is SMART_UNSUPPORTED.
     */
    open fun observeGoToSmartMeterUnsupported(): Observable<Unit> = goToSmartMeterUnsupported.observeOnUiAndHide()
}
