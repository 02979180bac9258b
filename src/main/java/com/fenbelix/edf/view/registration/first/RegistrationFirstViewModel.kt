/*
 * Checks the first registration step's account number, postcode and name, and looks up the user.
 * Each call to validateInputs pushes per-field validity and the next-button state into subjects.
 * searchUser runs the search use case on the io scheduler and toggles the inherited refreshing
 * flag around it. Its result leads to exactly one of three events: the registered user's email, an
 * error string resource, or found-user data. All output getters wrap a subject so the view
 * observes it on the UI scheduler.
 */
package com.fenbelix.edf.view.registration.first

import android.app.Application
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.RegisterActionEvent
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.domain.registration.ClientType
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.registration.mapper.ClientTypeMapper
import com.fenbelix.edf.user.registration.UserSearchUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RegistrationFirstViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val accountTypeToUserTypeMapper: ClientTypeMapper,
    private val searchUserUseCase: UserSearchUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    RegistrationFirstInputs,
    RegistrationFirstOutputs {

    /**
     * PublishSubjects reach only current subscribers, so a validity event sent before the view
     * subscribes is lost.
     */
    private val accountNumberValid = PublishSubject.create<Boolean>()

    private val postalCodeValid = PublishSubject.create<Boolean>()
    private val accountTypeChanged = PublishSubject.create<Int>()
    /**
     * A BehaviorSubject replays its latest value, so a new subscriber gets the button state at
     * once; it reads false until the first validation.
     */
    private val nextButtonEnabled = BehaviorSubject.createDefault(false)

    private val onFoundUser = PublishSubject.create<PreRegistrationUserData>()
    private val onUserRegistered = PublishSubject.create<String>()
    private val showChatDialog = PublishSubject.create<Unit>()

    /**
     * Both inputs and outputs return this instance, seen through two narrower interfaces.
     */
    override val inputs: RegistrationFirstInputs
        get() = this

    override val outputs: RegistrationFirstOutputs
        get() = this

    override fun validateInputs(
        accountNumber: String,
        postCode: String,
        name: String,
        isForgotEmailFlow: Boolean
    ) {
        val accountNumberValid = isAccountNumberValid(accountNumber)
        this.accountNumberValid.onNext(accountNumberValid)

        val postCodeValid = isPostCodeValid(postCode)
        postalCodeValid.onNext(postCodeValid)

        // A name is needed only outside the forgot-email flow. For example, with a valid account
        // number and postcode and a name of "  ", the button is disabled normally but enabled in
        // the forgot-email flow.
        val isInputsValid = accountNumberValid && postCodeValid && (name.isNotBlank() || isForgotEmailFlow)
        nextButtonEnabled.onNext(isInputsValid)
    }

    /**
     * The length must be 1 to 12 and the text must begin with "67". So "6712345678" passes, a
     * 15-character value starting "67" fails on length, and "5712" fails the pattern.
     */
    fun isAccountNumberValid(accountNumber: String): Boolean =
        accountNumber.length in 1..12 &&
                accountNumber.matches(ACCOUNT_NUMBER_PATTERN)

    /**
     * The length must be 1 to 20 and the whole string must match the anchored pattern. For
     * example, "AB1 2CD" passes, as does "GIR 0AA" in any letter case, with or without the space.
     */
    fun isPostCodeValid(postCode: String): Boolean =
        postCode.length in 1..20 &&
                postCode.matches(POSTCODE_PATTERN)

    /**
     * Asks the view to show the chat dialog
     */
    fun requestChatDialog() = showChatDialog.onNext(Unit)

    /**
     * Each getter builds a new chain. hide() stops subscribers from casting back to the subject
     * and pushing values, and observeOn moves delivery to the UI thread.
     */
    override fun accountNumberValid(): Observable<Boolean> =
        accountNumberValid
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun foundUser(): Observable<PreRegistrationUserData> =
        onFoundUser
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun accountTypeChanged(): Observable<Int> =
        accountTypeChanged
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun postalCodeValid(): Observable<Boolean> =
        postalCodeValid
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun userRegistered(): Observable<String> =
        onUserRegistered
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun nextButtonEnabled(): Observable<Boolean> =
        nextButtonEnabled
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun showChatDialog(): Observable<Unit> =
        showChatDialog
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun searchUser(accountNumber: String, postCode: String, name: String, accountType: String, isForgotEmailFlow: Boolean) {

        // accountType must upper-case to a ClientType constant name, or valueOf throws here,
        // before subscribing. Callbacks run on the io thread, so subjects emit there and the
        // getters move events to the UI.
        searchUserUseCase
            .searchUser(accountNumber, postCode, name, ClientType.valueOf(accountType.toUpperCase()))
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe(
                { formResult ->
                    val userMatch = formResult.edfUserResponse
                    val searchSuccess = formResult.userSearchResponse

                    // Branch order matters. A non-blank bpid counts as already registered, even in
                    // the forgot-email flow. Any other forgot-email search then ends in an error.
                    // A missing customer ID gives the generic error.
                    when {
                        userMatch.bpid.isNotBlank() -> onUserRegistered.onNext(userMatch.email)
                        isForgotEmailFlow -> error.onNext(R.string.forgot_email_no_user_error_message)
                        searchSuccess.result?.customerID == null -> error.onNext(R.string.registration_error_generic)
                        else -> {
                            // The record carries the customer ID from the search and the client
                            // type from the mapper, which is separate from the valueOf conversion
                            // above.
                            val reportResponseData = PreRegistrationUserData(
                                accountNumber,
                                postCode,
                                "",
                                "",
                                searchSuccess.result.customerID,
                                accountTypeToUserTypeMapper.toClientType(accountType)
                            )
                            // The analytics event is logged only on the found-user path, before
                            // the view is notified.
                            jarvis.logAnalyticsEvent(RegisterActionEvent("first"))
                            onFoundUser.onNext(reportResponseData)
                        }
                    }
                },
                { throwable ->
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("first", false))
                    jarvis.logError("Error searching that user", throwable)
                    // Only an HTTP 401 maps to the account/postcode message. Any other throwable,
                    // including other status codes, gets the generic message.
                    val messageResId =
                        if (throwable is HttpException && throwable.code() == 401) R.string.registration_error_account_postcode
                        else R.string.registration_error_generic

                    error.onNext(messageResId)
                    // This analytics event carries the resource id as a string.
                    jarvis.logAnalyticsEvent(ErrorMessageEvent(messageResId.toString(), true))
                }
            ).addTo(subscriptions)
    }

    /**
     * Only RESIDENTIAL and BUSINESS emit a hint resource. Any other constant emits nothing, so the
     * hint stays as it was, and an unknown name throws from valueOf.
     */
    override fun onAccountTypeSelected(accountType: String) {
        when (ClientType.valueOf(accountType.toUpperCase())) {
            ClientType.RESIDENTIAL -> accountTypeChanged.onNext(R.string.registration_first_step_residential_name_hint)
            ClientType.BUSINESS -> accountTypeChanged.onNext(R.string.registration_first_step_business_name_hint)
            else -> {
            }
        }
    }

    companion object {
        /**
         * The patterns are compiled once in the companion and shared by all instances.
         */
        private val ACCOUNT_NUMBER_PATTERN = "^(67).*".toRegex()
        private val POSTCODE_PATTERN = ("^([A-Za-z][A-Ha-hJ-Yj-y]?[0-9][A-Za-z0-9]? ?" +
                "[0-9][A-Za-z]{2}|[Gg][Ii][Rr] ?0[Aa]{2})$").toRegex()
    }
}
