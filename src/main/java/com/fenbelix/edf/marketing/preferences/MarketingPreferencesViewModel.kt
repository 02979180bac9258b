/*
 * Backs a marketing preferences form that edits three consent choices (email/SMS, direct mail,
 * telephone) and the bill communication type for one fuel's account. loadAccountsForFuelType reads
 * account statuses, filters them and takes the first account whose first contract matches the
 * fuel. It then seeds each PendingPreference with equal existing and pending values. Each setter
 * replaces one pending value and pushes to enableSaveButton whether any of the four now differs.
 * loadPremises then finds the account for that fuel, builds a ContactPreferencesModel from the
 * pending values and saves it alongside a contract status reset. The four lateinit fields must be
 * seeded before any setter or loadPremises runs.
 */
package com.fenbelix.edf.marketing.preferences

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.di.sync.SaveContactPreferencesUseCase
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import com.fenbelix.edf.domain.preferences.model.PreferencesAccountModel
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi.OPT_IN
import com.fenbelix.edf.domain.premise.model.contract.MarketingConsentUi.OPT_OUT
import com.fenbelix.edf.domain.premise.model.contract.MarketingPreferenceUi
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.preferences.pending.PendingPreference
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class MarketingPreferencesViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val refreshContractStatusUseCase: ResetContractStatusUseCase,
        private val saveContactPreferencesUseCase: SaveContactPreferencesUseCase,
        private val getAccountStatusUseCase: AccountStatusRepository,
        private val filterSmets2AccountsUseCase: FilterSmets2Accounts,
        private val getPremisesUseCase: PremiseResultSource,
        private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase
) : FormViewModel(application, jarvis, schedulerProvider), MarketingPreferencesInputs, MarketingPreferencesOutputs {

    /**
     * BehaviorSubjects replay their latest value, so a form that subscribes after a load still
     * receives the current state.
     */
    private val accountStatusUiModelRetrieved = BehaviorSubject.create<AccountStatusUiModel>()
    private val preferencesSaved = BehaviorSubject.create<Boolean>()
    private val allowMessagesChecked = BehaviorSubject.create<Boolean>()
    private val enableSaveButton = BehaviorSubject.create<Boolean>()
    private val showPostOption = BehaviorSubject.create<MarketingPreferenceUi>()

    /**
     * Read by the setters and the save path; touching them before updateFromAccountStatus has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var emailSmsConsent: PendingPreference<MarketingConsentUi>
    private lateinit var directMailConsent: PendingPreference<MarketingConsentUi>
    private lateinit var telephoneConsent: PendingPreference<MarketingConsentUi>
    private lateinit var communicationType: PendingPreference<MarketingPreferenceUi>

    override fun observeAllowMessagesChecked(): Observable<Boolean> = allowMessagesChecked
            .observeOnUiAndHide()

    /**
     * Nested chain: the outer status fetch feeds the filter step, and only that inner step toggles
     * `refreshing` and runs on the IO schedulers.
     */
    override fun loadAccountsForFuelType(meterType: String) {
        getAccountStatusUseCase
                .getAccountStatuses()
                .subscribe({ accountList ->
                    filterSmets2AccountsUseCase
                            .filter(accountList)
                            .doOnSubscribe { refreshing.onNext(true) }
                            .doFinally { refreshing.onNext(false) }
                            .compose(schedulerProvider.flowableIoSchedulers())
                            .subscribe({ accounts ->
                                val fuelType = when (meterType) {
                                    "Electricity" -> FuelType.ELECTRICITY
                                    else -> FuelType.GAS
                                }
                                // If no account matches, nothing is emitted and the consent fields
                                // stay unseeded; an account with no contracts makes `first()`
                                // throw.
                                accounts
                                        .firstOrNull { it.contracts.first().fuelType == fuelType }
                                        ?.let { model ->
                                            updateFromAccountStatus(model)
                                            // Seeding happens before the emission, so UI that
                                            // reacts to the account status can already call the
                                            // setters.
                                            accountStatusUiModelRetrieved.onNext(model)
                                        }
                            }, { jarvis.logError("Failed filter smets2 accounts", it) })
                }, {
                    // Only a failed status fetch is reported as an analytics event; a failed
                    // filter step is just logged.
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting Account Balance", true))
                    jarvis.logError("Error getting Account Balance", it)
                })
                .addTo(subscriptions)
    }

    /**
     * Example: existing EMAIL, user picks POST, so pending POST differs and save is enabled;
     * picking EMAIL again disables it unless a consent also changed.
     */
    override fun setCommunicationType(marketingPreferenceUi: MarketingPreferenceUi) {
        communicationType = communicationType.copy(pendingValue = marketingPreferenceUi)
        showPostOption.onNext(marketingPreferenceUi)
        enableSaveButton.onNext(hasAnyConsentChanged())
    }

    fun observeSaveEnabled(): Observable<Boolean> = enableSaveButton
            .observeOnUiAndHide()

    /**
     * Only relays the checkbox state to observers; it does not touch any consent or the save
     * button.
     */
    fun setAllowMessagesChecked(checked: Boolean) = allowMessagesChecked.onNext(checked)

    /**
     * Checked maps to OPT_IN, unchecked to OPT_OUT; e.g. existing OPT_IN and unchecked gives
     * OPT_OUT, so save is enabled.
     */
    fun setDirectMailConsent(checked: Boolean) {
        directMailConsent = directMailConsent.copy(pendingValue = if (checked) OPT_IN else OPT_OUT)
        enableSaveButton.onNext(hasAnyConsentChanged())
    }

    fun setEmailSmsConsent(checked: Boolean) {
        emailSmsConsent = emailSmsConsent.copy(pendingValue = if (checked) OPT_IN else OPT_OUT)
        enableSaveButton.onNext(hasAnyConsentChanged())
    }

    /**
     * Each emitted premise result starts its own save attempt on the computation schedulers.
     */
    fun loadPremises(meterType: String) {
        getPremisesUseCase
                .fetchPremiseResults()
                .compose(schedulerProvider.flowableComputationSchedulers())
                .subscribe({
                    savePremiseAccountPreference(it, meterType)
                }, {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting premises", true))
                    jarvis.logError("Error getting premises", it)
                })
                .addTo(subscriptions)
    }

    fun setTelephoneConsent(checked: Boolean) {
        telephoneConsent = telephoneConsent.copy(pendingValue = if (checked) OPT_IN else OPT_OUT)
        enableSaveButton.onNext(hasAnyConsentChanged())
    }

    fun observePreferencesSaved(): Observable<Boolean> = preferencesSaved
            .observeOnUiAndHide()

    fun observeShowPostOption(): Observable<MarketingPreferenceUi> = showPostOption
            .observeOnUiAndHide()

    fun observeAccountStatus(): Observable<AccountStatusUiModel> = accountStatusUiModelRetrieved
            .observeOnUiAndHide()

    /**
     * Short-circuits on the first changed preference; all four must already be seeded.
     */
    private fun hasAnyConsentChanged(): Boolean = isChangedValue(emailSmsConsent) ||
            isChangedValue(directMailConsent) ||
            isChangedValue(telephoneConsent) ||
            isChangedValue(communicationType)

    /**
     * Builds the analytics label: empty gives "", "Electricity" gives electricity, and any other
     * text gives gas.
     */
    private fun buildFuelLabel(fuel: String): String = if (fuel.isNotEmpty()) {
        when (fuel) {
            "Electricity" -> "electricity preferences"
            else -> "gas preferences"
        }
    } else {
        ""
    }

    /**
     * After a reload all four preferences read as unchanged, but enableSaveButton keeps its last
     * value until the next setter call.
     */
    private fun updateFromAccountStatus(model: AccountStatusUiModel) {

        communicationType = PendingPreference(
                existingValue = if (model.isPaperBill) MarketingPreferenceUi.POST else MarketingPreferenceUi.EMAIL,
                pendingValue = if (model.isPaperBill) MarketingPreferenceUi.POST else MarketingPreferenceUi.EMAIL
        )

        // Same choice as the seeded communication type; the post option view is driven from it.
        val postOrEmailUi = if (model.isPaperBill) MarketingPreferenceUi.POST else MarketingPreferenceUi.EMAIL

        showPostOption.onNext(postOrEmailUi)

        // Existing and pending start equal, so only later setter calls count as changes.
        emailSmsConsent = PendingPreference(model.marketingEmail, model.marketingEmail)
        directMailConsent = PendingPreference(model.marketingMail, model.marketingMail)
        telephoneConsent = PendingPreference(model.marketingTelephone, model.marketingTelephone)
    }

    /**
     * zip emits only after both calls succeed; if either fails, the error branch reports false.
     */
    private fun saveContactPreferences(model: ContactPreferencesModel, accountNumber: String, meterType: String) {
        Single.zip(
                saveContactPreferencesUseCase.saveContactPreferences(model, accountNumber),
                refreshContractStatusUseCase.resetContractStatus(),
                // Only the save result matters; the contract refresh just has to complete
                BiFunction<Boolean, Unit, Boolean> { success, _ -> success }
        )
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({ success ->
                    jarvis.logAnalyticsEvent(ButtonClickEvent(buildFuelLabel(meterType), "save changes"))
                    // Forwards the use case's own result, so a save can report false without
                    // raising an error.
                    preferencesSaved.onNext(success)
                    // Fire-and-forget: this subscription is not added to subscriptions, so it is
                    // not disposed with the view model; its errors are only logged.
                    setFirebaseUserPropertiesUseCase.trackPremise().subscribe({ }, { jarvis.logError("Error tracking premise", it) })
                }, {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error saving preferences", true))
                    jarvis.logError("Error saving preferences", it)
                    preferencesSaved.onNext(false)
                })
                .addTo(subscriptions)
    }

    private fun savePremiseAccountPreference(uiModel: PremiseResultUIModel, fuel: String) {
        // A null selected index falls back to 0; an index outside the list throws.
        val premise = uiModel.premises[uiModel.selectedPremiseIndex ?: 0]
        // The account's fuelType is matched against the raw meterType string (e.g. "Electricity"),
        // not against FuelType.
        val account = premise.accounts[premise.selectedPremiseAccountIndex ?: 0].firstOrNull {
            it.fuelType == fuel
        }

        // Without a matching account nothing is saved and preferencesSaved does not emit.
        account?.let {
            // Bill flags come from the pending communication type: EMAIL sets only isEmailBill,
            // POST sets only isPaperBill.
            val account = PreferencesAccountModel(
                    account = it.accountId,
                    isEmailBill = communicationType.pendingValue == MarketingPreferenceUi.EMAIL,
                    isPaperBill = communicationType.pendingValue == MarketingPreferenceUi.POST)

            // Every consent other than OPT_IN is sent as OPT_OUT, and the update process is fixed
            // to "commprefs".
            val preferencesModel = ContactPreferencesModel(
                    customerID = uiModel.customerID,
                    updateProcess = "commprefs",
                    accounts = listOf(account),
                    marketingTelephone = if (telephoneConsent.pendingValue == OPT_IN) OPT_IN else OPT_OUT,
                    marketingMail = if (directMailConsent.pendingValue == OPT_IN) OPT_IN else OPT_OUT,
                    marketingEmail = if (emailSmsConsent.pendingValue == OPT_IN) OPT_IN else OPT_OUT
            )
            // Passes the account id separately from the model and keeps the fuel for the analytics
            // label.
            saveContactPreferences(preferencesModel, it.accountId, fuel)
        }
    }

    /**
     * Both inputs and outputs resolve to this view model, exposing it under the narrower
     * interfaces.
     */
    override val inputs: MarketingPreferencesInputs get() = asInputs()

    override val outputs: MarketingPreferencesOutputs get() = asOutputs()

    private fun asInputs(): MarketingPreferencesInputs = this

    private fun asOutputs(): MarketingPreferencesOutputs = this

}
