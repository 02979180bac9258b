/*
 * Drives the pay-as-you-go screens for auto top-up and low balance alerts. It loads each account's
 * settings, keeps the view's toggles in step, turns either feature off through the server and
 * emits navigation targets. Inputs and outputs are both this object, and the view observes each
 * output as a PublishSubject, so anything emitted before it subscribes is lost.
 * fetchAutoTopUpStatus is the centre of the flow: it zips the settings with the account statuses,
 * rebuilds autoTopUpList and lowBalanceAlertSet, sets currentBalance and the "on"/"off" state
 * strings, then acts on the entry point it was given. The turn-off calls send currentBalance, so
 * they rely on a fetch having run first.
 */
package com.fenbelix.edf.payg.destination

import android.app.Application

import com.edf.mobile.R
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorDisplayedEvent
import com.fenbelix.edf.analytics.event.PaygStatusEvent
import com.fenbelix.edf.di.usecase.account.GetCardsUseCase
import com.fenbelix.edf.di.usecase.account.PaymentDataClearCardsUseCase
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.adhoc.model.BalanceDataModel
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.LowBalanceAlertTurnOffConfirmationDataModel
import com.fenbelix.edf.adhoc.model.TurnOffConfirmationDataModel
import com.fenbelix.edf.premise.accounts.AdhocMeterBalancePresenter
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaAccountLocal
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaLocalModel
import com.fenbelix.edf.topup.request.AutoTopUpOrLbaFetcher
import com.fenbelix.edf.topup.request.TurnOffAutoTopUpUseCase
import com.fenbelix.edf.lowbalancealert.TurnOffLowBalanceAlertService
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal.ELECTRICITY
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal.GAS
import com.fenbelix.edf.util2.messageOrUnknown
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygFuelType
import com.fenbelix.edf.autotopup.AutoTopUpSource
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.widget.IndicatorState
import com.fenbelix.edf.view.widget.ToggleState

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject

class AutoTopUpViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val paygHubDataProvider: AdhocMeterBalancePresenter,
        private val turnOffAutoTopUpUseCase: TurnOffAutoTopUpUseCase,
        private val turnOffLowBalanceAlertUseCase: TurnOffLowBalanceAlertService,
        private val getAutoTopUpUseCase: AutoTopUpOrLbaFetcher,
        private val getCardsUseCase: GetCardsUseCase,
        private val localContractStatusProvider: AccountsStatusUseCase,
        private val clearSavedCardsUseCase: PaymentDataClearCardsUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
        DestinationView,
        DestinationViewModel {
    /**
     * Set once a HOME_FRAGMENT_TOPUP or HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD fetch has navigated,
     * and never reset here, so each ViewModel navigates from the home entry points at most once.
     */
    private var homeNavigated = false
    /**
     * Set once a LOW_BALANCE_ALERT_PUSH fetch has emitted CancelDestination, so later fetches from
     * that entry point only refresh state.
     */
    private var manageFuelNavigated = false
    /**
     * Both interfaces are served by this same instance, so callers reach inputs and outputs
     * through one object.
     */
    override val inputs: DestinationView = this
    override val outputs: DestinationViewModel = this
    /**
     * Filled by paygHubDataProvider in onFuelTypeSelected rather than by this class.
     */
    private val fuelViewSubject = PublishSubject.create<BalanceViewValues>()
    private val navigationSubject = PublishSubject.create<Destination>()
    private val lowBalanceErrorSubject = PublishSubject.create<Unit>()
    /**
     * Emits the account only after its matching auto top-up card has been attached in
     * subscribeToCardsForAccount.
     */
    private val autoTopUpViewOnSubject = PublishSubject.create<GetAutoTopUpOrLbaAccountLocal>()
    private val autoTopUpViewOffSubject = PublishSubject.create<Unit>()
    private val autoTopUpPendingSubject = PublishSubject.create<ToggleState>()
    private val lbaViewOffSubject = PublishSubject.create<Unit>()
    private val lbaViewOnSubject = PublishSubject.create<String>()
    private val lbaViewPendingSubject = PublishSubject.create<IndicatorState>()
    private val lbaDialogSubject = PublishSubject.create<String>()
    private val turnOffLbaLoadingSubject = PublishSubject.create<Boolean>()
    private val turnOffAutoTopUpLoadingSubject = PublishSubject.create<Boolean>()
    private val autoTopUpAndLbaErrorSubject = PublishSubject.create<Unit>()
    /**
     * Holds "off" or "on". It is written by applyLbaStateChange and the card callback, and read
     * into the analytics event at the end of each fetch.
     */
    private var autoTopUpState = "off"
    private var lbaState = "off"
    /**
     * Replaced with a new list on every fetch. It holds only accounts that have both auto top-up
     * and a low balance alert.
     */
    private var autoTopUpList = ArrayList<AdhocAutoTopUp>()
    /**
     * Cleared in place on every fetch, so it stays the same instance that earlier Destination
     * constructors received.
     */
    private var lowBalanceAlertSet = HashSet<LowBalanceAlertDataModel>()
    /**
     * Holds the selected account's threshold with any "LB" prefix removed, not a live balance. It
     * stays "" until the first fetch succeeds.
     */
    private var currentBalance = ""

    /**
     * Returns (low balance alert only, auto top-up on)
     */
    private fun computeAutoTopUpFlags(isAutoTopUp: Boolean, isLba: Boolean): Pair<Boolean, Boolean> = when {
        // Both set gives (false, true), which leads applyLbaStateChange into its auto-top-up
        // branch. An alert alone gives (true, false), which leads it into the alert branch.
        isAutoTopUp && isLba -> false to true
        isAutoTopUp -> false to false
        isLba -> true to false
        else -> false to false
    }

    /**
     * Gives the other fuel when isSwapped is true. The when has no else, so the compiler checks
     * that ELECTRICITY and GAS cover every FuelTypeLocal.
     */
    private fun resolveFuelTypeForAccount(fuelType: FuelTypeLocal, isSwapped: Boolean): FuelType =
            if (isSwapped) {
                when (fuelType) {
                    ELECTRICITY -> FuelType.GAS
                    GAS -> FuelType.ELECTRICITY
                }
            } else {
                when (fuelType) {
                    ELECTRICITY -> FuelType.ELECTRICITY
                    GAS -> FuelType.GAS
                }
            }

    /**
     * The match is exact and case-sensitive: "Gas" gives GAS, while "gas", null or any other text
     * gives ELECTRICITY.
     */
    private fun fuelTypeFromName(fuelName: String?): FuelType = if (fuelName == "Gas") FuelType.GAS else FuelType.ELECTRICITY

    /**
     * The selected account is tagged with the requested fuel and every other account with the
     * opposite fuel. Accounts with auto top-up but no alert, or with neither, go into neither
     * collection.
     */
    private fun buildTopUpAndAlertLists(accounts: List<GetAutoTopUpOrLbaAccountLocal>, fuelType: FuelTypeLocal, selectedAccount: String) {
        // A fresh list is built rather than cleared, so lists already handed to a Destination keep
        // their old entries.
        autoTopUpList = ArrayList()
        lowBalanceAlertSet.clear()
        for (account in accounts) {
            val hasAtu = account.hasAutoTopUpSet
            val hasLba = account.hasLowBalanceAlert
            when {
                hasAtu && hasLba -> {
                    // The two flags are stored as "true"/"false" strings. The last argument marks
                    // whether this entry is the selected account.
                    val newTopUp = AdhocAutoTopUp(
                            account.account,
                            account.lowBalanceThreshold,
                            hasLba.toString(),
                            hasAtu.toString(),
                            account.autoTopUpAmount,
                            "",
                            if (account.account == selectedAccount) {
                                resolveFuelTypeForAccount(fuelType, false)
                            } else {
                                resolveFuelTypeForAccount(fuelType, true)
                            },
                            account.account == selectedAccount
                    )
                    autoTopUpList.add(newTopUp)
                }
                !hasAtu && hasLba -> {
                    // Alert-only accounts are created with isAlreadyActive = true because the
                    // server already reports the alert as set.
                    val newLowBalanceAlert = LowBalanceAlertDataModel(
                            account = account.account,
                            lowBalanceAlertAmount = account.lowBalanceThreshold,
                            hasLowBalanceAlert = account.hasLowBalanceAlert.toString(),
                            hasAutoTopUpSet = account.hasAutoTopUpSet.toString(),
                            fuelType = if (account.account == selectedAccount) {
                                resolveFuelTypeForAccount(fuelType, false)
                            } else {
                                resolveFuelTypeForAccount(fuelType, true)
                            },
                            isAlreadyActive = true
                    )
                    lowBalanceAlertSet.add(newLowBalanceAlert)
                }
            }
        }
    }

    /**
     * A null balance falls back to a default BalanceViewValues, and null fuel balances become "".
     * For example, ELECTRICITY with elecBalance "4.5" and threshold "5" gives "low_balance", while
     * an empty balance returns autoTopUpState.
     */
    private fun resolveAutoTopUpStatus(balance: BalanceViewValues?, account: GetAutoTopUpOrLbaAccountLocal, fuelType: FuelTypeLocal): String {
        val unwrapped = balance ?: BalanceViewValues()
        val elec = unwrapped.elecBalance ?: ""
        val gas = unwrapped.gasBalance ?: ""
        return when {
            fuelType == ELECTRICITY && elec != "" && elec.toDouble() < account.lowBalanceThreshold.toDouble() -> "low_balance"
            fuelType == GAS && gas != "" && gas.toDouble() < account.lowBalanceThreshold.toDouble() -> "low_balance"
            else -> autoTopUpState
        }
    }

    private fun isLbaOn(): Boolean = lbaState == "on"

    /**
     * Applies the same threshold test as resolveAutoTopUpStatus, but falls back to lbaState
     * instead of autoTopUpState.
     */
    private fun resolveLbaStateFor(balance: BalanceViewValues?, account: GetAutoTopUpOrLbaAccountLocal, fuelType: FuelTypeLocal): String {
        val unwrapped = balance ?: BalanceViewValues()
        val elec = unwrapped.elecBalance ?: ""
        val gas = unwrapped.gasBalance ?: ""
        return when {
            fuelType == ELECTRICITY && elec != "" && elec.toDouble() < account.lowBalanceThreshold.toDouble() -> "low_balance"
            fuelType == GAS && gas != "" && gas.toDouble() < account.lowBalanceThreshold.toDouble() -> "low_balance"
            else -> lbaState
        }
    }

    /**
     * Returns the matching account's lowBalanceThreshold, for example "LB10" becomes "10". first
     * throws NoSuchElementException when no account has accountNumber.
     */
    private fun findLbaAccountName(accountNumber: String, localModel: GetAutoTopUpOrLbaLocalModel): String =
            localModel.result.accounts.first { it.account == accountNumber }.let { account ->
                account.lowBalanceThreshold.let {
                    // The check ignores case but removePrefix does not, so "lb10" is returned
                    // unchanged.
                    if (it.startsWith("LB", true)) it.removePrefix("LB") else it
                }
            }

    /**
     * Both Singles must succeed for the zip to emit, and the clear result is thrown away. Only the
     * card list reaches the subscriber.
     */
    private fun subscribeToCardsForAccount(account: GetAutoTopUpOrLbaAccountLocal) {
        val disposable = Single.zip(
                clearSavedCardsUseCase.clearCards(),
                getCardsUseCase.getCards(),
                BiFunction { _: Boolean, savedCards: List<CardUiModel> -> savedCards }
        )
                .doOnSubscribe { refreshing.onNext(true) }
                .doOnTerminate { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { savedCards ->
                            savedCards
                                    .filter { autoTopUp -> autoTopUp.isAutoTopUp.equals("X", ignoreCase = true) }
                                    .forEach {
                                        // For each card flagged "X" that lists this account,
                                        // cardData is overwritten and the view-on event is emitted
                                        // again. If several cards match, the last one wins; if
                                        // none match, nothing is emitted.
                                        it.accounts.forEach { accountNumber ->
                                            if (account.account == accountNumber) {
                                                account.cardData = it
                                                autoTopUpViewOnSubject.onNext(account)
                                                autoTopUpState = "on"
                                            }
                                        }
                                    }
                        },
                        {
                            // On failure no toggle event is sent, so the view keeps whatever state
                            // applyLbaStateChange already emitted.
                            jarvis.logAnalyticsEvent(ErrorDisplayedEvent(it.messageOrUnknown(), "error while getting cards"))
                            jarvis.logError("Failed getting Card", it)
                        }
                )
        disposable.addTo(subscriptions)
    }

    /**
     * Clears the turn-off spinner, which turnOffAutoTopUp leaves showing, then opens the failure
     * confirmation.
     */
    private fun navigateToAutoTopUpOff() {
        turnOffAutoTopUpLoadingSubject.onNext(false)
        navigationSubject.onNext(Destination.TurnOffAutoTopUpDestination(TurnOffConfirmationDataModel(isSuccess = false)))
    }

    /**
     * The name passed in is currentBalance from the fetch. It is sent together with the freshly
     * rebuilt alert set as a success confirmation.
     */
    private fun navigateToLowBalanceAlert(accountName: String) {
        turnOffAutoTopUpLoadingSubject.onNext(false)
        navigationSubject.onNext(Destination.TurnOffAutoTopUpDestination(TurnOffConfirmationDataModel(accountName, lowBalanceAlertSet, true)))
    }

    /**
     * Despite its name, it opens the low balance alert turn-off confirmation in its failure state.
     * Only turnOffLowBalanceAlert calls it.
     */
    private fun showAutoTopUpError() {
        navigationSubject.onNext(Destination.TurnOffLowBalanceAlertDestination(LowBalanceAlertTurnOffConfirmationDataModel(isSuccess = false)))
    }

    /**
     * The flags come from computeAutoTopUpFlags, and isAutoTopUpOn is checked first. For both-on
     * accounts the alert is reported as an error, and the auto top-up view waits for the
     * asynchronous card lookup.
     */
    private fun applyLbaStateChange(isAutoTopUpOn: Boolean, localModel: GetAutoTopUpOrLbaLocalModel, accountNumber: String, lbaEnabled: Boolean) {
        when {
            isAutoTopUpOn -> {
                // autoTopUpState is set to "on" before the cards load, so analytics logged in the
                // same fetch already reads "on".
                lowBalanceErrorSubject.onNext(Unit)
                lbaState = "off"
                autoTopUpState = "on"
                val account = localModel.result.accounts.first { it.account == accountNumber }
                subscribeToCardsForAccount(account)
            }
            lbaEnabled -> {
                lbaState = "on"
                // The alert view receives the threshold text stored in currentBalance.
                lbaViewOnSubject.onNext(currentBalance)
                autoTopUpViewOffSubject.onNext(Unit)
                autoTopUpState = "off"
            }
            else -> {
                // Both views are switched off together and both state strings reset to "off".
                lbaViewOffSubject.onNext(Unit)
                autoTopUpViewOffSubject.onNext(Unit)
                autoTopUpState = "off"
                lbaState = "off"
            }
        }
    }

    override fun observeAutoTopUpPending(): Observable<ToggleState> =
            autoTopUpPendingSubject.observeOnUiAndHide()

    override fun navigateBack() = navigationSubject.onNext(Destination.ExitDestination)

    override fun observeFuelView(): Observable<BalanceViewValues> = fuelViewSubject.observeOnUiAndHide()

    override fun observeLbaViewPending(): Observable<IndicatorState> =
            lbaViewPendingSubject.observeOnUiAndHide()

    override fun observeLowBalanceError(): Observable<Unit> =
            lowBalanceErrorSubject.observeOnUiAndHide()

    override fun observeAutoTopUpOff(): Observable<Unit> = autoTopUpViewOffSubject.observeOnUiAndHide()

    /**
     * Relays the fuel type string unchanged to the dialog observer.
     */
    override fun requestLowBalanceAlertDialog(fuelType: String) {
        lbaDialogSubject.onNext(fuelType)
    }

    override fun observeTurnOffAutoTopUpLoading(): Observable<Boolean> =
            turnOffAutoTopUpLoadingSubject.observeOnUiAndHide()

    override fun observeAutoTopUpAndLbaError(): Observable<Unit> = autoTopUpAndLbaErrorSubject.observeOnUiAndHide()

    override fun observeTurnOffLbaLoading(): Observable<Boolean> = turnOffLbaLoadingSubject.observeOnUiAndHide()

    /**
     * Despite its name, it opens the edit low balance alert screen with the current alert set.
     */
    override fun navigateToAutoTopUpEdit() {
        navigationSubject.onNext(Destination.EditLowBalanceAlertDestination(lowBalanceAlertSet))
    }

    override fun navigateToManageFuel() {
        navigationSubject.onNext(Destination.EditAutoTopUpDestination(autoTopUpList, AutoTopUpSource.MANAGE_FUEL_FRAGMENT))
    }

    /**
     * Both arguments are ignored. It always asks the presenter for dual fuel balances with a fresh
     * BalanceDataModel, and results arrive on fuelViewSubject.
     */
    override fun onFuelTypeSelected(fuelType: FuelTypeLocal, source: TopUpEntryPoint) {
        val balanceDataModel = BalanceDataModel()
        paygHubDataProvider.loadAdhocBalance(fuelViewSubject, PaygFuelType.DUAL_FUEL, balanceDataModel)
    }

    /**
     * Sends currentBalance from the last fetch, and balanceValues is only passed on to that fetch.
     * The spinner turned on here is turned off by navigateToAutoTopUpOff,
     * navigateToLowBalanceAlert or the fetch error handler, not by a terminate hook.
     */
    override fun turnOffAutoTopUp(fuelType: FuelTypeLocal, balanceValues: BalanceViewValues?) {
        val disposable = turnOffAutoTopUpUseCase.turnOffAutoTopUp(fuelType, currentBalance)
                .doOnSubscribe { turnOffAutoTopUpLoadingSubject.onNext(true) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { response ->
                            if (response.outcome == "success.payment.updatepaygparameters-updated") {
                                // On success the status is fetched again so the lists and states
                                // reflect the server, and then the confirmation is opened.
                                fetchAutoTopUpStatus(fuelType, TopUpEntryPoint.TURN_OFF_AUTO_TOPUP, balanceValues)
                            } else {
                                // Any outcome other than the exact success string is treated as a
                                // failure, even though the call itself succeeded.
                                navigateToAutoTopUpOff()
                            }
                        },
                        {
                            // Besides navigating, the error handler also posts a string resource
                            // on error, so the user sees both.
                            navigateToAutoTopUpOff()
                            jarvis.logError("Error turning off the top up", it)
                            error.onNext(R.string.payg_turn_off_auto_top_up_error)
                        }
                )

        disposable.addTo(subscriptions)
    }

    override fun observeLbaViewOn(): Observable<String> = lbaViewOnSubject.observeOnUiAndHide()

    override fun navigateToManageFuelAuto() {
        // isLbaOn reads the lbaState set by the most recent fetch.
        navigationSubject.onNext(Destination.AutoTopUpDestination(autoTopUpList, isLbaOn(), AutoTopUpSource.MANAGE_FUEL_FRAGMENT))
    }

    override fun navigateToLowBalanceAlertsList() {
        navigationSubject.onNext(Destination.LowBalanceAlertDestination(lowBalanceAlertSet))
    }

    override fun navigate(): Observable<Destination> = navigationSubject.observeOnUiAndHide()

    /**
     * The spinner is tied to subscribe and terminate here, so it clears on both success and
     * failure without extra calls.
     */
    override fun turnOffLowBalanceAlert(fuelName: String) {
        val disposable = turnOffLowBalanceAlertUseCase.turnOffLowBalanceAlert(fuelTypeFromName(fuelName), currentBalance)
                .doOnSubscribe { turnOffLbaLoadingSubject.onNext(true) }
                .doOnTerminate { turnOffLbaLoadingSubject.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { response ->
                            if (response.outcome == "success.payment.updatepaygparameters-updated") {
                                // The first flag is true when the last fetch found any account
                                // with both features. No fetch follows, so the lists are not
                                // refreshed.
                                navigationSubject.onNext(Destination.TurnOffLowBalanceAlertDestination(LowBalanceAlertTurnOffConfirmationDataModel(autoTopUpList.size > 0, true)))
                            } else {
                                showAutoTopUpError()
                            }
                        },

                        {
                            showAutoTopUpError()
                            jarvis.logError("Error turning off low balance alert", it)
                            error.onNext(R.string.payg_turn_off_low_balance_alert_error)
                        }
                )
        disposable.addTo(subscriptions)
    }

    /**
     * The two requests run as one zip, so failure of either one reaches the error handler.
     * refreshing is true for the whole call.
     */
    fun fetchAutoTopUpStatus(fuelType: FuelTypeLocal, source: TopUpEntryPoint, balanceValues: BalanceViewValues?) {
        val getLbaInfoUnit = getAutoTopUpUseCase.fetchAutoTopUpOrLba(fuelType)
        val getAccountsUnit = localContractStatusProvider.getAccountsStatus()
        val disposable = Single.zip(
                getLbaInfoUnit,
                getAccountsUnit,
                BiFunction { getAutoTopUpOrLbaLocalModel: GetAutoTopUpOrLbaLocalModel, listOfAccountStatusLocalModel: List<AccountsStatusLocalModel> ->
                    Pair(getAutoTopUpOrLbaLocalModel, listOfAccountStatusLocalModel)
                }
        )
                .doOnSubscribe { refreshing.onNext(true) }
                .doOnTerminate { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        {
                            // Picks the account whose first contract has the requested fuel. first
                            // throws when none matches, and the let body then never runs.
                            it.second?.first { contracts -> contracts.contracts.first().fuelType == fuelType }?.let { accountsStatusLocalModel ->
                                val accountNumber = accountsStatusLocalModel.accountNumber
                                val localModel = it.first
                                // The lists must be rebuilt before any branch below reads
                                // autoTopUpList or lowBalanceAlertSet.
                                buildTopUpAndAlertLists(localModel.result.accounts, fuelType, accountNumber)
                                // Must run before the source switch, because the
                                // TURN_OFF_AUTO_TOPUP branch and applyLbaStateChange both read
                                // currentBalance.
                                currentBalance = findLbaAccountName(accountNumber, localModel)
                                val isAutoTopUpOn = localModel.result.accounts.first { newIt ->
                                    newIt.account == accountNumber
                                }.hasAutoTopUpSet
                                val isLba = localModel.result.accounts.first { newIt -> newIt.account == accountNumber }.hasLowBalanceAlert

                                // For example, an account with an alert only gives lbaEnabled true
                                // and isAutoTopUpOnNow false.
                                val pair = computeAutoTopUpFlags(isAutoTopUpOn, isLba)
                                val lbaEnabled = pair.first
                                val isAutoTopUpOnNow = pair.second
                                when (source) {
                                    // From the hub the view state is updated but no navigation is
                                    // emitted.
                                    TopUpEntryPoint.PAYG_HUB -> applyLbaStateChange(isAutoTopUpOnNow, localModel, accountNumber, lbaEnabled)
                                    // This branch does not call applyLbaStateChange, so the state
                                    // strings keep their earlier values for the analytics event
                                    // below.
                                    TopUpEntryPoint.TURN_OFF_AUTO_TOPUP -> navigateToLowBalanceAlert(currentBalance)
                                    // State is applied before navigating, so the target screen
                                    // sees the updated lists and flags.
                                    TopUpEntryPoint.LOW_BALANCE_ALERT_PUSH -> {
                                        applyLbaStateChange(isAutoTopUpOnNow, localModel, accountNumber, lbaEnabled)
                                        if (!manageFuelNavigated) {
                                            navigationSubject.onNext(Destination.CancelDestination)
                                            manageFuelNavigated = true
                                        }
                                    }
                                    TopUpEntryPoint.HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD -> {
                                        applyLbaStateChange(isAutoTopUpOnNow, localModel, accountNumber, lbaEnabled)
                                        // HOME_FRAGMENT_TOPUP and HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD
                                        // share homeNavigated, so whichever runs first stops the other
                                        // from navigating.
                                        if (!homeNavigated) {
                                            // This comes after applyLbaStateChange, so isLbaOn
                                            // reflects the state just set.
                                            navigationSubject.onNext(Destination.AutoTopUpDestination(autoTopUpList, isLbaOn(), AutoTopUpSource.HOME_FRAGMENT))
                                            homeNavigated = true
                                        }
                                    }
                                    TopUpEntryPoint.HOME_FRAGMENT_TOPUP -> {
                                        applyLbaStateChange(isAutoTopUpOnNow, localModel, accountNumber, lbaEnabled)
                                        if (!homeNavigated) {
                                            navigationSubject.onNext(Destination.CancelDestination)
                                            homeNavigated = true
                                        }
                                    }
                                    else -> {
                                    }
                                }
                                when {
                                    // With an alert only, the balance test runs against the alert
                                    // state. For example, elecBalance "3" and threshold "5" log
                                    // ("low_balance", autoTopUpState). Otherwise the test runs on
                                    // the auto top-up side.
                                    lbaEnabled -> jarvis.logAnalyticsEvent(PaygStatusEvent(
                                            resolveLbaStateFor(balanceValues,
                                                    localModel.result.accounts.first { it.account == accountNumber },
                                                    fuelType),
                                            autoTopUpState))
                                    else -> jarvis.logAnalyticsEvent(PaygStatusEvent(lbaState,
                                            resolveAutoTopUpStatus(balanceValues,
                                                    localModel.result.accounts.first { it.account == accountNumber },
                                                    fuelType)))
                                }

                            }
                        },
                        {
                            // Only the turn-off path turned the spinner on, so only that source
                            // turns it off here.
                            if (source == TopUpEntryPoint.TURN_OFF_AUTO_TOPUP) turnOffAutoTopUpLoadingSubject.onNext(false)
                            // Refreshing is already cleared by doOnTerminate. This error event and
                            // the message resource tell the view that the load failed.
                            autoTopUpAndLbaErrorSubject.onNext(Unit)
                            jarvis.logError("Error getting auto top-up", it)
                            error.onNext(R.string.payg_get_auto_top_up_error)
                        }
                )
        disposable.addTo(subscriptions)
    }

    override fun observeLbaViewOff(): Observable<Unit> =
            lbaViewOffSubject.observeOnUiAndHide()

    override fun observeLowBalanceAlertDialog(): Observable<String> =
            lbaDialogSubject.observeOnUiAndHide()

    override fun observeAutoTopUpViewOn(): Observable<GetAutoTopUpOrLbaAccountLocal> =
            autoTopUpViewOnSubject.observeOnUiAndHide()

    /**
     * The presenter is disposed before the base cleanup. Balance loading started in
     * onFuelTypeSelected stops with the ViewModel.
     */
    override fun onCleared() {
        paygHubDataProvider.dispose()
        super.onCleared()
    }
}
