/*
 * Drives the contact phone number form. onResume loads the stored numbers into formModel and
 * formDataSubject, and the validate methods push field error flags and the save button state.
 * changePhoneNumbers starts a chain of Rx steps: it composes the numbers and checks the returned
 * boolean, loads account statuses and premises together, saves contact preferences only when the
 * mobile number is blank, then resets contract status and emits success. Every failure along that
 * chain logs, emits R.string.generic_error and re-enables the save button. Every subscription is
 * added to subscriptions.
 */
package com.fenbelix.edf.account.settings

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.di.marketing.customer.CustomerPhoneNumbersMapper
import com.fenbelix.edf.ui.contact.model.CustomerPhoneNumbersUiModel
import com.fenbelix.edf.ui.contact.phone.PhoneNumberUpdater
import com.fenbelix.edf.ui.contact.phone.UpdatedPhoneNumbers
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.injection.factory.PhoneNumbersUseCase
import com.fenbelix.edf.injection.factory.SelectedAccountFlagUseCase
import com.fenbelix.edf.injection.factory.flow.PhoneNumberClassifier
import com.fenbelix.edf.injection.factory.flow.PhoneNumberValidator
import com.fenbelix.edf.di.sync.SaveContactPreferencesUseCase
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import com.fenbelix.edf.domain.preferences.model.PreferencesAccountModel
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.subscribeOnNewThread
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * inputs and outputs both point at this instance, so the view calls methods on and observes the
 * same object.
 */
class ContactPreferencesPresenter @Inject constructor(
    application: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider,
    private val getPhoneNumbersUseCase: PhoneNumbersUseCase,
    private val formMapper: CustomerPhoneNumbersMapper,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val phoneNumbersComposer: PhoneNumberUpdater,
    private val numberClassifier: PhoneNumberClassifier,
    private val changePhoneNumbersUseCase: SelectedAccountFlagUseCase,
    private val refreshContractStatusUseCase: ResetContractStatusUseCase,
    private val buttonStateEvaluator: PasswordFormValidator,
    private val saveContactPreferencesUseCase: SaveContactPreferencesUseCase,
    private val getPremisesUseCase: PremiseResultSource,
    private val getContractStatusUseCase: AccountStatusRepository
) : FormViewModel(application, jarvis, schedulerProvider), ContactPreferencesInputs, ContactPreferencesOutputs  {

    //INPUTS
    override val inputs: ContactPreferencesInputs = this

    //OUTPUTS

    override val outputs: ContactPreferencesOutputs = this

    //set when the fetched phone numbers are emitted as formData
    private var formModel: CustomerPhoneNumbersUiModel? = null


    /**
     * Navigation events are published, not replayed, so an event emitted while nothing is
     * subscribed is dropped.
     */
    private val navigateSubject: PublishSubject<ProfileDestination> = PublishSubject.create()
    /**
     * These BehaviorSubjects replay their latest value, so a view that subscribes again gets the
     * last form data and error flags back.
     */
    private val formDataSubject: BehaviorSubject<CustomerPhoneNumbersUiModel> = BehaviorSubject.create()
    private val errorsLandlineSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val errorsMobileSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val mobileFieldEmptySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Starts as false, so a new observer sees the button disabled until validateForm emits true;
     * it is also forced to false while a save runs.
     */
    private val saveButtonEnabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Like navigateSubject, a success event emitted with no subscriber is lost.
     */
    private val showSuccessSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun observeSuccess(): Observable<Unit> = showSuccessSubject.observeOnUiAndHide()

    /**
     * fromCallable defers resolveNumbers until subscription, so it runs under the schedulers
     * composed in changePhoneNumbers, and any exception it throws reaches that chain's error
     * handler.
     */
    private fun composePhoneNumbers(formData: PhoneFormData): Single<UpdatedPhoneNumbers> =
        Single.fromCallable { phoneNumbersComposer.resolveNumbers(formData.landlineNumber, formData.mobileNumber) }

    private fun buildContactPreferences(
        combinedInfo: Pair<List<AccountStatusUiModel>, PremiseResultUIModel>
    ): Pair<ContactPreferencesModel, String>  {
        val premiseResultUIModel = combinedInfo.second
        // first() throws on an empty status list; only the first account status supplies the paper
        // bill and marketing flags.
        val accountStatus = combinedInfo.first.first()
        val customerId = premiseResultUIModel.customerID
        // A null index falls back to 0; for example, with selectedPremiseIndex null and two
        // premises, premises[0] is used. An index out of range throws.
        val selectedPremise = premiseResultUIModel.premises[premiseResultUIModel.selectedPremiseIndex ?: 0]
        // The account group is picked by index, with the same null-to-0 fallback, and the id comes
        // from its first entry; the same id is returned alongside the model for the save call.
        val accountId: String = selectedPremise.accounts[selectedPremise.selectedPremiseAccountIndex ?: 0].first().accountId

        val accountModel =
            PreferencesAccountModel(accountId, true, accountStatus.isPaperBill, "02")

        val contractResponse = ContactPreferencesModel(
            customerID = customerId,
            updateProcess = "commprefs",
            accounts = listOf(accountModel),
            marketingTelephone = accountStatus.marketingTelephone,
            marketingMail = accountStatus.marketingMail,
            marketingEmail = accountStatus.marketingEmail
        )
        // Returned as a pair so saveContactPreferences can pass accountId separately from the
        // model.
        return contractResponse to accountId
    }

    fun requestNavigation() {
        navigateSubject.onNext(ProfileDestination.ProfileBack)
    }

    override fun navigate(): Observable<ProfileDestination> = navigateSubject.observeOnUiAndHide()

    fun observeFormData(): Observable<CustomerPhoneNumbersUiModel> = formDataSubject.observeOnUiAndHide()

    fun observeErrorsLandline(): Observable<Boolean> = errorsLandlineSubject.observeOnUiAndHide()

    fun observeErrorsMobile(): Observable<Boolean> = errorsMobileSubject.observeOnUiAndHide()

    fun observeMobileFieldEmpty(): Observable<Boolean> = mobileFieldEmptySubject.observeOnUiAndHide()

    override fun observeSaveButtonEnabled(): Observable<Boolean> = saveButtonEnabledSubject.observeOnUiAndHide()

    /**
     * Each resume starts a new fetch, and refreshing stays true from subscription until it ends. A
     * failed fetch logs the error and emits finish instead of showing an error message.
     */
    override fun onResume() {
        getPhoneNumbersUseCase.getPhoneNumbers()
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribe({
                val uiModel = formMapper.mapPhoneNumbers(it)
                // Kept so validateForm can compare edits against the fetched values.
                formModel = uiModel
                formDataSubject.onNext(uiModel)
            }, {
                jarvis.logError("Error fetching account details", it)
                finish.onNext(Unit)
            })
            .addTo(subscriptions)
    }

    private fun sendReminderIfSms(accountStatusList: List<AccountStatusUiModel>, formData: PhoneFormData
    ) {
        // Only the first account's readReminder is checked. When it is SMS, the view learns
        // whether the mobile field is blank; otherwise mobileFieldEmptySubject emits nothing and
        // keeps its last value.
        when(accountStatusList.first().readReminder){
            MarketingPreferenceUi.SMS -> mobileFieldEmptySubject.onNext(
                phoneNumberValidator.isBlank(formData.mobileNumber)
            )
            else -> {}
        }
    }

    override fun changePhoneNumbers(formData: PhoneFormData) {
        // 0 is pushed to error before the request starts, while the failure paths below push
        // R.string.generic_error.
        error.onNext(0)
        // The button stays disabled for the whole request. It is re-enabled only on failure paths,
        // so after a successful save it stays off until validateForm emits again.
        saveButtonEnabledSubject.onNext(false)
        composePhoneNumbers(formData)
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .flatMap { changePhoneNumbersUseCase.isAccountFlagged(it.landlineNumber, it.mobileNumber) }
            .doFinally { refreshing.onNext(false) }
            .subscribe({ success ->
                if (success) {
                    loadAccountAndPremise(formData)
                } else {
                    jarvis.logError("Failed to change phone numbers")
                    error.onNext(R.string.generic_error)
                    saveButtonEnabledSubject.onNext(true)
                }
            }, { error ->
                jarvis.logError("Error changing phone numbers", error)
                this.error.onNext(R.string.generic_error)
                saveButtonEnabledSubject.onNext(true)
            })
            .addTo(subscriptions)
    }

    override fun validateForm(formData: PhoneFormData) {
        // formModel is null until onResume delivers data, so before that the evaluator receives
        // null for both stored numbers.
        val formValid = buttonStateEvaluator.isFormValid(formModel?.landlinePhoneNumber,
            formModel?.mobilePhoneNumber,
            formData.landlineNumber,
            formData.mobileNumber)

        saveButtonEnabledSubject.onNext(formValid)
        // Every call starts a fresh account status fetch. A failure only logs, and the button
        // state already emitted stays as it is.
        getContractStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({accountStatusList ->
                sendReminderIfSms(accountStatusList, formData)
            }, { error ->
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting Account Balance", true))
                jarvis.logError("Error getting Account Balance", error)
            })
            .addTo(subscriptions)
    }

    override fun validateLandline(formData: PhoneFormData) {
        // An empty landline never raises an error; a non-empty one raises an error when isLandline
        // rejects it.
        errorsLandlineSubject.onNext(
            formData.landlineNumber.isNotEmpty() && !phoneNumberValidator.isLandline(formData.landlineNumber)
        )
    }

    override fun validateMobile(formData: PhoneFormData) {
        // An empty mobile number never raises an error; a non-empty one raises an error when
        // either check inside the parentheses fails.
        errorsMobileSubject.onNext(
            formData.mobileNumber.isNotEmpty() && (
                    !phoneNumberValidator.isLandline(formData.mobileNumber) || numberClassifier.classify(
                        formData.mobileNumber
                    ) != PhoneNumberClassifier.LineType.MOBILE
                    )
        )
    }

    private fun loadAccountAndPremise(formData: PhoneFormData) {
        // zip waits for both fetches and fails if either one fails, so statuses and premises reach
        // the handler together as one pair.
        Single.zip(
            getContractStatusUseCase.getAccountStatuses(),
            getPremisesUseCase.fetchPremiseResults(),
            BiFunction { accountList: List<AccountStatusUiModel>, premises: PremiseResultUIModel ->
                accountList to premises
            })
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ combinedInfo ->
                if (phoneNumberValidator.isBlank(formData.mobileNumber)) {
                    saveContactPreferences(combinedInfo)
                } else {
                    refreshContractStatusAndNotify()
                }
            }, { error ->
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving preferences", true))
                jarvis.logError("Error saving preferences", error)
                this.error.onNext(R.string.generic_error)
                saveButtonEnabledSubject.onNext(true)
            })
            .addTo(subscriptions)
    }

    private fun saveContactPreferences(accountAndPremiseInfo: Pair<List<AccountStatusUiModel>, PremiseResultUIModel>
    ) {
        // buildContactPreferences runs synchronously here, before the save request is built.
        val (contractPreferences, accountId) = buildContactPreferences(accountAndPremiseInfo)
        saveContactPreferencesUseCase.saveContactPreferences(
            changes = contractPreferences,
            accountId = accountId
        )
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribe({
                // A successful save continues to the same reset-and-notify step that the non-blank
                // branch uses.
                refreshContractStatusAndNotify()
            }, { error ->
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving preferences", true))
                jarvis.logError("Error saving preferences", error)
                this.error.onNext(R.string.generic_error)
                saveButtonEnabledSubject.onNext(true)
            }).addTo(subscriptions)
    }

    /**
     * This is the final step of the chain: showSuccessSubject emits only after resetContractStatus
     * succeeds, and this step sets no refreshing flag.
     */
    private fun refreshContractStatusAndNotify() {
        refreshContractStatusUseCase
            .resetContractStatus()
            .subscribeOnNewThread(schedulerProvider)
            .subscribe({
                showSuccessSubject.onNext(Unit)
            }, {
                // The failure is logged with the phone-number message and without the throwable,
                // even when this step is reached after a preferences save.
                jarvis.logError("Failed to change phone numbers")
                error.onNext(R.string.generic_error)
                saveButtonEnabledSubject.onNext(true)
            })
            .addTo(subscriptions)
    }
}
