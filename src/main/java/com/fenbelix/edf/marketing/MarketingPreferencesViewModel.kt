/*
 * Holds a form's marketing consents, bill type and read reminder, each as a PendingPreference that
 * pairs the loaded value with the user's edit. init loads account statuses and fills all five
 * preferences from the first status. The setters then replace only pending values and push to the
 * save-button stream whether any edit differs from what was loaded. loadPremises picks the
 * selected premise and account, builds a save request from the pending values and reports the
 * outcome on the saved stream. The setters and loadPremises need init's result first, since the
 * preference fields are lateinit.
 */
package com.fenbelix.edf.marketing

import android.app.Application
import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.g.w.providers.MarketingPreferenceCodeMapper
import com.fenbelix.edf.di.sync.SaveContactPreferencesUseCase
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import com.fenbelix.edf.domain.preferences.model.PreferencesAccountModel
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.preferences.pending.PendingPreference
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class MarketingPreferencesViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val refreshContractStatusUseCase: ResetContractStatusUseCase,
    private val saveContactPreferencesUseCase: SaveContactPreferencesUseCase,
    private val getContractStatusUseCase: AccountStatusRepository,
    private val getPremisesUseCase: PremiseResultSource,
    private val readReminderMapper: MarketingPreferenceCodeMapper,
    private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    MarketingPreferencesInputs,
    MarketingPreferencesOutputs {
    /**
     * These five fields stay unset until applyAccountStatus runs, so a setter or save called
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var directMailConsent: PendingPreference<MarketingConsentUi>
    private lateinit var emailSmsConsent: PendingPreference<MarketingConsentUi>
    private lateinit var telephoneConsent: PendingPreference<MarketingConsentUi>
    private lateinit var billType: PendingPreference<MarketingPreferenceUi>
    private lateinit var readReminder: PendingPreference<MarketingPreferenceUi>

    /**
     * Keeps the latest loaded status, so a subscriber that arrives late still receives it.
     */
    private val accountStatusSubject: BehaviorSubject<AccountStatusUiModel> =
        BehaviorSubject.create()

    /**
     * Gets the save use case's Boolean on success and false when either the save or the status
     * reset fails.
     */
    private val preferencesSavedSubject = BehaviorSubject.create<Boolean>()
    private val allowMessagesSubject = BehaviorSubject.create<Boolean>()
    private val saveButtonEnabledSubject = BehaviorSubject.create<Boolean>()
    private val showPostOptionSubject = BehaviorSubject.create<MarketingPreferenceUi>()
    private val showReadReminderSubject = BehaviorSubject.create<MarketingPreferenceUi>()

    /**
     * True when any preference's pending value differs from its loaded one; for example, switching
     * bill type from EMAIL to POST enables save, and switching back to EMAIL disables it again.
     */
    private val isSaveEnabled: Boolean get() =
        emailSmsConsent.isChanged   ||
        directMailConsent.isChanged ||
        telephoneConsent.isChanged  ||
        readReminder.isChanged      ||
        billType.isChanged

    /**
     * Each preference starts with equal existing and pending values, so isSaveEnabled is false
     * straight after loading; a paper bill maps to POST and anything else to EMAIL.
     */
    private fun applyAccountStatus(model: AccountStatusUiModel) {
        val initialBillType = if (model.isPaperBill) MarketingPreferenceUi.POST else MarketingPreferenceUi.EMAIL
        billType = PendingPreference(initialBillType, initialBillType)
        showPostOptionSubject.onNext(billType.existingValue)

        readReminder = PendingPreference(model.readReminder, model.readReminder)
        showReadReminderSubject.onNext(readReminder.existingValue)

        emailSmsConsent = PendingPreference(model.marketingEmail, model.marketingEmail)
        directMailConsent = PendingPreference(model.marketingMail, model.marketingMail)
        telephoneConsent = PendingPreference(model.marketingTelephone, model.marketingTelephone)
    }

    private fun sendRequest(model: PremiseResultUIModel) {
        // A null selected premise or account index falls back to 0.
        val premise = model.premises[model.selectedPremiseIndex ?: 0]
        val account = premise.accounts[premise.selectedPremiseAccountIndex ?: 0].first()
        val existingAccountId = account.accountId
        // Both flags come from the same pending bill type, so at most one is true; POST gives
        // isEmail false and isPost true.
        val isPost = billType.pendingValue == MarketingPreferenceUi.POST
        val isEmail = billType.pendingValue == MarketingPreferenceUi.EMAIL
        val readReminderCode = readReminderMapper.toMarketingPreferenceCode(readReminder.pendingValue)
        val account2 = PreferencesAccountModel(existingAccountId, isEmail, isPost, readReminderCode)
        // Any consent other than OPT_IN is sent as OPT_OUT.
        val request = ContactPreferencesModel(
            model.customerID,
            "commprefs",
            listOf(account2),
            if (telephoneConsent.pendingValue == MarketingConsentUi.OPT_IN) MarketingConsentUi.OPT_IN else MarketingConsentUi.OPT_OUT,
            if (directMailConsent.pendingValue == MarketingConsentUi.OPT_IN) MarketingConsentUi.OPT_IN else MarketingConsentUi.OPT_OUT,
            if (emailSmsConsent.pendingValue == MarketingConsentUi.OPT_IN) MarketingConsentUi.OPT_IN else MarketingConsentUi.OPT_OUT
        )

        savePreferences(request, existingAccountId)
    }

    /**
     * Keeps only the save result; the reset's Unit just makes the zip wait until both calls
     * succeed, and an error from either fails the whole zip.
     */
    private object ConsentZipFunction : BiFunction<Boolean, Unit, Boolean> {
        override fun apply(saved: Boolean, ignored: Unit): Boolean {
            return saved
        }
    }

    /**
     * Runs the save and the contract status reset together; success publishes the save result and
     * starts premise tracking, while an error from either call is logged and publishes false.
     */
    private fun savePreferences(request: ContactPreferencesModel, existingAccountId: String) {
        Single
            .zip(
                saveContactPreferencesUseCase.saveContactPreferences(
                    request,
                    existingAccountId
                ),
                refreshContractStatusUseCase.resetContractStatus(),
                ConsentZipFunction
            )
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                Consumer { result ->
                    preferencesSavedSubject.onNext(result)
                    // Fire-and-forget tracking; this subscription is not added to subscriptions
                    // and its errors are only logged.
                    setFirebaseUserPropertiesUseCase.trackPremise().subscribe({ }, { jarvis.logError("Error tracking premise", it) })
                },
                Consumer {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving preferences", true))
                    jarvis.logError("Error saving preferences", it)
                    preferencesSavedSubject.onNext(false)
                })
            .apply {
                // Added to the shared subscriptions container, unlike the tracking call inside the
                // success handler.
                addTo(subscriptions)
            }
    }

    /**
     * Each stream delivers on the UI scheduler and hides its subject, so callers can observe but
     * cannot push values.
     */
    fun accountStatusStream(): Observable<AccountStatusUiModel> = accountStatusSubject
        .observeOn(schedulerProvider.ui())
        .hide()

    fun preferencesSavedStream(): Observable<Boolean> = preferencesSavedSubject
        .observeOn(schedulerProvider.ui())
        .hide()

    fun saveButtonEnabledStream(): Observable<Boolean> = saveButtonEnabledSubject
        .observeOn(schedulerProvider.ui())
        .hide()

    fun showPostOptionStream(): Observable<MarketingPreferenceUi> = showPostOptionSubject
        .observeOn(schedulerProvider.ui())
        .hide()

    fun allowMessagesStream(): Observable<Boolean> = allowMessagesSubject
        .observeOn(schedulerProvider.ui())
        .hide()

    /**
     * Only records the choice; it changes no preference and does not affect the save button.
     */
    fun setAllowMessages(allowMessages: Boolean) {
        allowMessagesSubject.onNext(allowMessages)
    }

    /**
     * Each consent setter keeps the loaded value and replaces only the pending one, then re-checks
     * isSaveEnabled; for example, loaded OPT_OUT followed by true gives pending OPT_IN and enables
     * save.
     */
    fun setEmailSmsConsent(emailSmsAllowed: Boolean) {
        emailSmsConsent = emailSmsConsent.copy(pendingValue = if (emailSmsAllowed) MarketingConsentUi.OPT_IN else MarketingConsentUi.OPT_OUT)
        saveButtonEnabledSubject.onNext(isSaveEnabled)
    }

    fun setDirectMailConsent(directMailAllowed: Boolean) {
        directMailConsent = directMailConsent.copy(pendingValue = if (directMailAllowed) MarketingConsentUi.OPT_IN else MarketingConsentUi.OPT_OUT)
        saveButtonEnabledSubject.onNext(isSaveEnabled)
    }

    fun setTelephoneConsent(telephoneAllowed: Boolean) {
        telephoneConsent = telephoneConsent.copy(pendingValue = if (telephoneAllowed) MarketingConsentUi.OPT_IN else MarketingConsentUi.OPT_OUT)
        saveButtonEnabledSubject.onNext(isSaveEnabled)
    }

    /**
     * Also echoes the choice to showReadReminderSubject before updating the save button.
     */
    override fun setReadReminder(value: MarketingPreferenceUi) {
        readReminder = readReminder.copy(pendingValue = value)
        showReadReminderSubject.onNext(value)
        saveButtonEnabledSubject.onNext(isSaveEnabled)
    }

    /**
     * Echoes the new bill type to showPostOptionStream subscribers, then updates the save button.
     */
    override fun setBillType(bill: MarketingPreferenceUi) {
        billType = billType.copy(pendingValue = bill)
        showPostOptionSubject.onNext(bill)
        saveButtonEnabledSubject.onNext(isSaveEnabled)
    }

    /**
     * Both resolve to this same instance, narrowed to the form's own input and output interfaces.
     */
    override val inputs: FormInputs get() = asInputs()
    override val outputs: FormOutputs get() = asOutputs()

    fun asInputs(): MarketingPreferencesInputs = this
    fun asOutputs(): MarketingPreferencesOutputs = this

    /**
     * Sets refreshing to true on subscribe and back to false through doFinally, whether loading
     * succeeds or fails; only the first account status in the result is used.
     */
    override fun init() {
        getContractStatusUseCase
            .getAccountStatuses()
            .doOnSubscribe(Consumer { refreshing.onNext(true) })
            .doFinally(Action { refreshing.onNext(false) })
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(Consumer { result ->
                applyAccountStatus(result.first())
                // Runs after applyAccountStatus, so the preference fields are already set when
                // subscribers react to the new status.
                accountStatusSubject.onNext(result.first())
            }, Consumer {
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting Account Balance", true))
                jarvis.logError("Error getting Account Balance", it)
            })
            .apply {
                addTo(subscriptions)
            }
    }

    /**
     * Each premise result emitted triggers sendRequest, so each emission builds and sends a save
     * request from the current pending values.
     */
    fun loadPremises() {
        getPremisesUseCase
            .fetchPremiseResults()
            .compose(schedulerProvider.flowableComputationSchedulers())
            .subscribe(FunctionConsumer(this::sendRequest), Consumer {
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting premises", true))
                jarvis.logError("Error getting premises", it)
            })
            .apply {
                addTo(subscriptions)
            }
    }
}
