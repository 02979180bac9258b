/*
 * Backs a screen for choosing how often each fuel's smart meter sends readings. It loads the
 * customer's accounts, shows a frequency section only for fuels with an active smart meter
 * contract, lets the user change each frequency, and saves the choices. onResume fetches
 * energy-hub eligibility and account statuses together, sets the per-fuel smart meter flags, then
 * seeds each fuel's PendingPreference with the current frequency and pushes it to the view.
 * Frequency callbacks replace only the pending value and recompute whether saving is allowed.
 * onSaveClicked resolves the selected account from the premises and builds one contract entry per
 * smart-metered fuel from the cached statuses. It closes the screen once the save and the
 * contract-status reset both succeed.
 */
package com.fenbelix.edf.smartmeter.preferences

import android.app.Application
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.di.sync.SaveSmartMeterPreferencesUseCase
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesAccountModel
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesContractModel
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesModel
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.preferences.pending.PendingPreference
import com.fenbelix.edf.smartmeter.update.frequency.SmartMeterUpdateFrequencyValues
import com.fenbelix.edf.smartmeter.update.frequency.UpdateFrequency
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Subscriptions made here are added to the inherited subscriptions, and jarvis handles both error
 * logging and analytics events.
 */
class SmartMeterPreferencesViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getContractStatusUseCase: AccountStatusRepository,
    private val getPremisesUseCase: PremiseResultSource,
    private val updateSmartMeterPreferencesUseCase: SaveSmartMeterPreferencesUseCase,
    private val refreshContractStatusUseCase: ResetContractStatusUseCase,
    private val isEnergyHubEligibleUseCase: SmartDataVisEligibility
) : FormViewModel(application, jarvis, schedulerProvider),
    FrequencyListener,
    SmartMeterUpdateViewModel {

    /**
     * inputs and outputs are the same instance seen through two interfaces, so the view calls the
     * frequency callbacks and reads the streams on one object.
     */
    override val inputs: FrequencyListener = this

    override val outputs: SmartMeterUpdateViewModel = this

    /**
     * True only when some account has a non-ended smart meter contract for that fuel. It is set in
     * onResume and read when seeding frequencies and building the save request, so a fuel without
     * one is neither shown nor sent.
     */
    private var electricitySmartMeter = false
    private var gasSmartMeter = false

    /**
     * Set only by the two apply methods after account statuses load, so frequency callbacks,
     * canSave and buildContractPreferences need onResume to have succeeded first. The loaded value
     * stays in the preference while the user's choice goes into pendingValue.
     */
    private lateinit var electricityUpdateFrequency: PendingPreference<UpdateFrequency>
    private lateinit var gasUpdateFrequency: PendingPreference<UpdateFrequency>

    /**
     * PublishSubjects deliver only what is emitted after a view subscribes, so the view must
     * subscribe before onResume's load completes to receive visibility, frequencies and the tip
     * flag.
     */
    private val electricityLayoutVisibility: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val gasLayoutVisibility: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val itemStates: PublishSubject<SmartMeterUpdateFrequencyValues> =
        PublishSubject.create<SmartMeterUpdateFrequencyValues>()
    /**
     * Emits false after a successful save, and true after either the premise fetch or the save
     * fails.
     */
    private val savingState: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val energyHubEligibleTipView: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val closeScreenSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * A BehaviorSubject, unlike the streams above, replays its latest value, so a view that
     * subscribes after load still gets the current enabled state.
     */
    private val saveButtonEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    /**
     * Cached copy of the last loaded statuses. The save path reads contracts from here instead of
     * fetching again, so a save uses the data from the most recent successful onResume.
     */
    private var accountStatuses: List<AccountStatusUiModel> = emptyList()

    override val gasLayoutVisible: Observable<Boolean> get() {
        return gasLayoutVisibility.observeOnUiAndHide()
    }

    /**
     * Only the pending value changes; the loaded value is kept so canSave can compare the two.
     */
    override fun onElectricityFrequencySelected(state: UpdateFrequency) {
        electricityUpdateFrequency = electricityUpdateFrequency.copy(pendingValue = state)
        saveButtonEnabled.onNext(canSave())
    }

    override val frequencyValues: Observable<SmartMeterUpdateFrequencyValues> get() {
        return itemStates.observeOnUiAndHide()
    }

    override fun onGasFrequencySelected(state: UpdateFrequency) {
        gasUpdateFrequency = gasUpdateFrequency.copy(pendingValue = state)
        saveButtonEnabled.onNext(canSave())
    }

    override val electricityLayoutVisible: Observable<Boolean> get() {
        return electricityLayoutVisibility.observeOnUiAndHide()
    }

    /**
     * Premises are fetched at save time to learn the selected account. A fetch error reports
     * failure through savingState and is logged, but the screen stays open.
     */
    override fun onSaveClicked() {
        getPremisesUseCase.fetchPremiseResults()
            .compose(schedulerProvider.flowableComputationSchedulers())
            .subscribe(
                this::prepareDataAndDoMeterPrefSaveRequest
            ) { throwable ->
                savingState.onNext(true)
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error getting premises", true))
                jarvis.logError("Error getting premises in SmartMeterPrefs", throwable)
            }
            .addTo(subscriptions)
    }

    override val saveCompleted: Observable<Unit> get() {
        return closeScreenSubject.observeOnUiAndHide()
    }

    private fun canSave(): Boolean {
        return gasUpdateFrequency.hasChanged() ||
            electricityUpdateFrequency.hasChanged()
    }

    private fun setEnergyHubEligibleTipVisible(visible: Boolean) {
        energyHubEligibleTipView.onNext(visible)
    }

    /**
     * A null selectedPremiseIndex or selectedPremiseAccountIndex falls back to index 0. The
     * account entry is itself a collection, and its first item's accountId identifies the account.
     * Example: indices null and 2 pick premises[0], then accounts[2], then that entry's first
     * accountId. The contract list comes from cached statuses, not from this premise result.
     */
    private fun prepareDataAndDoMeterPrefSaveRequest(premiseResult: PremiseResultUIModel) {
        val selectedPremise = premiseResult.premises[premiseResult.selectedPremiseIndex ?: 0]
        val selectedAccount =
            selectedPremise.accounts[selectedPremise.selectedPremiseAccountIndex ?: 0]
        val accountId = selectedAccount.first().accountId

        val preferencesAccountModel =
            SmartMeterPreferencesAccountModel(accountId, buildContractPreferences())

        // The customer ID comes from the premise result, and the single account model wraps every
        // contract preference built.
        saveSmartMeterPreferences(
            SmartMeterPreferencesModel(premiseResult.customerID, "commprefs", listOf(
                preferencesAccountModel)),
            accountId)
    }

    private fun saveSmartMeterPreferences(
        preferencesModel: SmartMeterPreferencesModel,
        accountId: String
    ) {
        // Both calls run together, and the zip succeeds only when both do; the saved Boolean is
        // passed through while the reset's Unit is dropped. A failure from either goes to the
        // error branch, which logs and emits true on savingState without closing the screen.
        Single.zip(
            updateSmartMeterPreferencesUseCase.saveSmartMeterPreferences(
                preferencesModel,
                accountId),
            refreshContractStatusUseCase.resetContractStatus(),
            BiFunction { saved: Boolean, _: Unit -> saved })
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                {
                    // savingState is updated before closeScreenSubject, so listeners see the saved
                    // state before the screen is asked to close.
                    savingState.onNext(false)
                    closeScreenSubject.onNext(Unit)
                },
                { throwable ->
                    jarvis.logAnalyticsEvent(ErrorMessageEvent(
                        "Error saving preferences", true))
                    jarvis.logError("Error saving smart meter preferences", throwable)
                    savingState.onNext(true)
                }
            )
            .addTo(subscriptions)
    }

    /**
     * Reloads on every resume, so returning to the screen reseeds both preferences from the loaded
     * values and drops any unsaved selection.
     */
    override fun onResume() {
        super.onResume()
        // Eligibility and statuses are requested together and paired; refreshing stays true from
        // subscription until success, error or disposal.
        Single.zip(
            isEnergyHubEligibleUseCase.checkSmartDataVisEligible(),
            getContractStatusUseCase.getAccountStatuses(),
            BiFunction { hasDataEligible: Boolean, accountStatusUiModelList: List<AccountStatusUiModel> ->
                Pair(hasDataEligible, accountStatusUiModelList)
            }
        )
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { result ->
                    val hasDataEligible = result.first
                    accountStatuses = result.second

                    // The smart meter flags must be set before the apply methods run, because
                    // those read them to choose between the contract's frequency and MONTHLY.
                    updateElectricitySmartMeterState(accountStatuses)
                    updateGasSmartMeterState(accountStatuses)

                    // Only the first account's pay type decides the path. Pay-as-you-go reads each
                    // fuel from its own account, while other customers read both fuels from the
                    // first account alone.
                    if (accountStatuses.first().payType.id == PaymentTypeIdUi.PAY_AS_YOU_GO) {
                        applyAccountFrequencies(accountStatuses, hasDataEligible)
                    } else {
                        applySingleAccountFrequencies(accountStatuses.first(), hasDataEligible)
                    }
                },
                { throwable ->
                    electricityLayoutVisibility.onNext(electricitySmartMeter)
                    gasLayoutVisibility.onNext(gasSmartMeter)
                    jarvis.logError("Error getting Account Balance", throwable)
                }
            )
            .addTo(subscriptions)
    }

    private fun applySingleAccountFrequencies(
        accountStatus: AccountStatusUiModel,
        energyHubEligible: Boolean
    ) {
        setEnergyHubEligibleTipVisible(energyHubEligible)

        // A fuel without an active smart meter contract still gets a preference fixed at MONTHLY,
        // so both fields are set in this path; only that fuel's section is hidden.
        val electric = if (electricitySmartMeter) {
            // Only this one account's contracts are searched, taking the first non-ended
            // electricity contract; when none matches, fromCode receives a null code.
            val electricitySendFrequency = accountStatus.contracts.firstOrNull {
                it.fuelType == FuelType.ELECTRICITY &&
                    !it.isEndedContract
            }?.smartMeterSendFrequency
            UpdateFrequency.fromCode(electricitySendFrequency?.code)
        } else {
            UpdateFrequency.MONTHLY
        }
        // Loaded and pending values start equal, and the save-button state is pushed at the end
        // once both preferences exist.
        electricityUpdateFrequency = PendingPreference(electric, electric)

        val gas = if (gasSmartMeter) {
            val gasSendFrequency = accountStatus.contracts.firstOrNull {
                it.fuelType == FuelType.GAS &&
                    !it.isEndedContract
            }?.smartMeterSendFrequency
            UpdateFrequency.fromCode(gasSendFrequency?.code)
        } else {
            UpdateFrequency.MONTHLY
        }
        gasUpdateFrequency = PendingPreference(gas, gas)

        // The view receives the pending values, which equal the loaded ones at this point.
        itemStates.onNext(
            SmartMeterUpdateFrequencyValues(
                electricityUpdateFrequency.pendingValue,
                gasUpdateFrequency.pendingValue
            )
        )
        saveButtonEnabled.onNext(canSave())
    }

    private fun applyAccountFrequencies(
        accountStatuses: List<AccountStatusUiModel>,
        energyHubEligible: Boolean
    ) {
        setEnergyHubEligibleTipVisible(energyHubEligible)

        // Each frequency is read from the account whose contracts are all of that fuel
        val electric = if (electricitySmartMeter) {
            // all returns true for an account with no contracts, so such an account can be chosen.
            // Within the chosen account, the first non-ended contract is used without a fuel
            // check, since every contract there is electricity.
            val electricitySendFrequency = accountStatuses.firstOrNull { accountStatus ->
                accountStatus.contracts.all { it.fuelType == FuelType.ELECTRICITY }
            }?.contracts?.firstOrNull {
                !it.isEndedContract
            }?.smartMeterSendFrequency
            UpdateFrequency.fromCode(electricitySendFrequency?.code)
        } else {
            UpdateFrequency.MONTHLY
        }
        electricityUpdateFrequency = PendingPreference(electric, electric)

        val gas = if (gasSmartMeter) {
            // Unlike the electricity branch, the fuel is checked again on the chosen account's
            // contracts.
            val gasSendFrequency = accountStatuses.firstOrNull { accountStatus ->
                accountStatus.contracts.all { contract ->
                    contract.fuelType == FuelType.GAS
                }
            }?.contracts?.firstOrNull {
                it.fuelType == FuelType.GAS &&
                    !it.isEndedContract
            }?.smartMeterSendFrequency
            UpdateFrequency.fromCode(gasSendFrequency?.code)
        } else {
            UpdateFrequency.MONTHLY
        }
        gasUpdateFrequency = PendingPreference(gas, gas)

        itemStates.onNext(
            SmartMeterUpdateFrequencyValues(
                electricityUpdateFrequency.pendingValue,
                gasUpdateFrequency.pendingValue
            )
        )
        saveButtonEnabled.onNext(canSave())
    }

    /**
     * Searches the contracts of every account in order. The match already requires isSmartMeter,
     * so the flag is true exactly when such a contract exists. Example: accounts [A: gas smart, B:
     * electricity smart] give true from B.
     */
    private fun updateElectricitySmartMeterState(accountStatuses: List<AccountStatusUiModel>) {
        val electricitySmartMeterContract = accountStatuses.flatMap { it.contracts }
            .firstOrNull {
                it.isSmartMeter &&
                    it.fuelType == FuelType.ELECTRICITY &&
                    !it.isEndedContract
            }

        electricitySmartMeter = electricitySmartMeterContract?.isSmartMeter ?: false
        electricityLayoutVisibility.onNext(electricitySmartMeter)
    }

    /**
     * Same search as for electricity but for gas; the flag drives both the gas section's
     * visibility and whether gas is included in the save.
     */
    private fun updateGasSmartMeterState(accountStatuses: List<AccountStatusUiModel>) {
        val gasSmartMeterContract = accountStatuses.flatMap { it.contracts }
            .firstOrNull {
                it.isSmartMeter &&
                    it.fuelType == FuelType.GAS &&
                    !it.isEndedContract
            }

        gasSmartMeter = gasSmartMeterContract?.isSmartMeter ?: false
        gasLayoutVisibility.onNext(gasSmartMeter)
    }

    /**
     * Builds at most one entry per fuel, each pairing a contract ID and the fuel's code with the
     * pending frequency code as consent. A fuel whose flag is false adds nothing, so both flags
     * false yield an empty list.
     */
    private fun buildContractPreferences(): List<SmartMeterPreferencesContractModel> {
        val contractPreferences: MutableList<SmartMeterPreferencesContractModel> =
            mutableListOf()

        if (electricitySmartMeter) {
            // All accounts are searched in order for the electricity contract, and when none
            // matches nothing is added for electricity.
            val electricityContract = accountStatuses.flatMap { it.contracts }.firstOrNull {
                it.isSmartMeter &&
                    it.fuelType == FuelType.ELECTRICITY &&
                    !it.isEndedContract
            }

            electricityContract?.let { contract ->
                contractPreferences.add(
                    SmartMeterPreferencesContractModel(
                        contract = contract.contractId,
                        division = FuelType.ELECTRICITY.code,
                        consent = electricityUpdateFrequency.pendingValue.code
                    )
                )
            }
        }

        if (gasSmartMeter) {
            // Pay-as-you-go customers can hold one account per fuel, so the gas contract is taken
            // from the first account whose contracts are all gas, matching how
            // applyAccountFrequencies read it. When that finds none, and for other customers,
            // every account is searched in order.
            val gasContract = if (accountStatuses.first().payType.id == PaymentTypeIdUi.PAY_AS_YOU_GO) {
                val account = accountStatuses.firstOrNull { accountStatus ->
                    accountStatus.contracts.all { contract -> contract.fuelType == FuelType.GAS }
                }
                (account?.contracts?.firstOrNull {
                    it.isSmartMeter &&
                        it.fuelType == FuelType.GAS &&
                        !it.isEndedContract
                } ?: accountStatuses.flatMap { it.contracts }.firstOrNull {
                    it.isSmartMeter &&
                        it.fuelType == FuelType.GAS &&
                        !it.isEndedContract
                }) as ContractStatusUiModel
            } else {
                accountStatuses.flatMap { it.contracts }.firstOrNull {
                    it.isSmartMeter &&
                        it.fuelType == FuelType.GAS &&
                        !it.isEndedContract
                } as ContractStatusUiModel
            }

            // The consent sent is the pending gas frequency, which is still the loaded value if
            // the user did not change gas.
            contractPreferences.add(
                SmartMeterPreferencesContractModel(
                    contract = gasContract.contractId,
                    division = FuelType.GAS.code,
                    consent = gasUpdateFrequency.pendingValue.code
                )
            )
        }

        return contractPreferences
    }

    override val energyHubEligible: Observable<Boolean> get() {
        return energyHubEligibleTipView.observeOnUiAndHide()
    }

    /**
     * Declared without override, so only callers holding this concrete type can observe the
     * save-button state.
     */
    fun observeSaveButtonEnabled(): Observable<Boolean> {
        return saveButtonEnabled.observeOnUiAndHide()
    }
}
