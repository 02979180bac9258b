/*
 * Drives a notification preferences screen: it reads which push alerts the server has switched on,
 * works out which of four option toggles the account may see, and saves changes back.
 * fetchNotificationPreferenceStates checks the OS permission, fetches the server flags and the
 * locally stored master switch, then mapResponse chains account statuses, PAYG status and the
 * SMETS2 filter before emitting a PushNotificationToggleStatesUiModel. currentToggleStates is the
 * saved baseline that updateSaveButtonStatus compares against, and only a fetch that asks for it
 * or a successful save changes it. Results reach the screen through PublishSubjects and the
 * inherited refreshing stream, so observers must subscribe before the calls that emit.
 */
package com.fenbelix.edf.di.payment.ui

import android.app.Application
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.bills.mapping.PaymentMethodMapper
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.di.sync.PremiseNotificationsUseCase
import com.fenbelix.edf.di.sync.ToggleNotificationPreferencesUseCase
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.payg.PaygStatusResolver
import com.fenbelix.edf.payg.PaygType
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi.*
import com.fenbelix.edf.presentation.notifications.model.OptionsNotificationsPreferencesPresentation
import com.fenbelix.edf.notifications.state.PreferenceSubToggleState
import com.fenbelix.edf.notifications.state.PushNotificationToggleStatesUiModel
import com.fenbelix.edf.notifications.state.defaultState
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class NotificationPreferencesViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val notificationsAllowedUseCase: PremiseNotificationsUseCase,
    private val toggleNotificationPreferencesUseCase: ToggleNotificationPreferencesUseCase,
    private val sharedPreferences: SharedPreferences,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val filterSmets2AccountsUseCase: FilterSmets2Accounts,
    private val getPremisesPaygStatusUseCase: PaygStatusResolver,
    private val isEnergyHubEligibleUseCase: SmartDataVisEligibility,
    private val customerPayTypeMapper: PaymentMethodMapper
) : FormViewModel(application, jarvis, schedulerProvider), PushNotificationHandler, PushNotificationBase {
    /**
     * Set by the PAYG callback in mapResponse and read straight after by the nested SMETS2
     * callback; payg gates the low balance toggle and paygMixed gates the meter read toggle.
     */
    var payg: Boolean = false
    var paygMixed: Boolean = false

    /**
     * Both views point at this same instance, so callers going through inputs or outputs share one
     * set of subjects and one baseline.
     */
    override val inputs: PushNotificationBase = this
    override val outputs: PushNotificationHandler = this

    /**
     * A PublishSubject keeps no last value, so a screen that subscribes after an emission misses
     * it.
     */
    private val toggleStatesSubject: PublishSubject<PushNotificationToggleStatesUiModel> =
        PublishSubject.create()
    private val successDialogSubject: PublishSubject<Unit> = PublishSubject.create()
    private val errorSubject: PublishSubject<Unit> = PublishSubject.create()
    private val saveButtonSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val payTextSubject: PublishSubject<PaymentMethod> = PublishSubject.create()
    private val notificationPermissionSubject: PublishSubject<Unit> = PublishSubject.create()
    private val navigationSubject: PublishSubject<Destination> = PublishSubject.create()
    /**
     * Baseline of the last saved states, or of a fetch made with updateAccountOrder; save-button
     * logic compares against it, and a save with the master switch off persists a copy of it.
     */
    private var currentToggleStates: PushNotificationToggleStatesUiModel =
        defaultState()

    /**
     * When the OS blocks notifications, no server call is made and default states are emitted at
     * once; otherwise the server flags feed mapResponse, and updateAccountOrder decides whether
     * the result becomes the new baseline.
     */
    override fun fetchNotificationPreferenceStates(updateAccountOrder: Boolean) {
        if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            notificationsAllowedUseCase.fetchNotifications()
                .compose(schedulerProvider.flowableIoSchedulers())
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .subscribe(
                    { fetchNotificationSwitchState ->
                        if (fetchNotificationSwitchState.outcome == "success.mobile.getInfo-success" && fetchNotificationSwitchState.data != null) {
                            // Reached only when the outcome string matches exactly and data is
                            // non-null; each missing option flag defaults to false, so a null
                            // options block yields all options off.
                            val options: OptionsNotificationsPreferencesPresentation? =
                                fetchNotificationSwitchState.data?.options
                            val hasBreakdownAvailable: Boolean =
                                options?.hasSmartBreakdownReady
                                    ?: false
                            val hasLowBalanceAlert: Boolean =
                                options?.hasLBAlert
                                    ?: false
                            val hasReadReminder: Boolean = options?.hasReadReminder ?: false
                            val hasBillingStatus: Boolean = options?.hasBillingStatus ?: false
                            // The master switch is never read from the server: it comes from
                            // SharedPreferences and stays false until persistToggleStates first
                            // writes this same key.
                            val masterSwitchState =
                                sharedPreferences.getBoolean(
                                    "notification preference master switch state",
                                    false
                                )
                            mapResponse(
                                masterSwitchState,
                                hasReadReminder,
                                hasLowBalanceAlert,
                                hasBreakdownAvailable,
                                hasBillingStatus,
                                updateAccountOrder
                            )
                        } else {
                            // A response with any other outcome, or with null data, is treated
                            // like a failed call.
                            errorSubject.onNext(Unit)
                        }
                    },
                    { error ->
                        errorSubject.onNext(Unit)
                        jarvis.logError("Error getting push notification status", error)
                    })
                .addTo(subscriptions)
        } else {
            // This path leaves refreshing and the baseline untouched.
            toggleStatesSubject.onNext(defaultState())
        }
    }

    /**
     * Nests three streams so each stage can use the earlier results: account statuses, then PAYG
     * status, then the SMETS2 filter, whose value is ignored and only triggers the build of the
     * toggles. Each emission of an outer stream starts new inner subscriptions, and all of them
     * are added to subscriptions.
     */
    private fun mapResponse(
        masterSwitchState: Boolean,
        hasReadReminder: Boolean,
        hasLowBalanceAlert: Boolean,
        hasBreakdownAvailable: Boolean,
        hasNotificationForBillingStatus: Boolean,
        updateAccountOrder: Boolean
    ) {
        // Only the first account's contracts, pay type and ended state are used, so at least one
        // account must be delivered, since first() throws on an empty list. isSmartMeter is true
        // only if every contract is smart, and it is also true for an empty contract list.
        getAccountStatusUseCase.getAccountStatuses()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ accounts ->
                val isSmartMeter = accounts.first().contracts.all { contractStatusUiModel ->
                    contractStatusUiModel.isSmartMeter
                }

                getPremisesPaygStatusUseCase.resolvePaygStatus()
                    .compose(schedulerProvider.flowableIoSchedulers())
                    .subscribe({ paygStatus ->
                        when (paygStatus) {
                            // With the master switch on: PAYG_MIXED shows both the meter read and
                            // the low balance toggles; PAYG hides meter read but shows low
                            // balance; NOT_PAYG shows meter read only when some contract is not a
                            // smart meter.
                            PaygType.PAYG_MIXED -> {
                                paygMixed = true
                                payg = true
                            }
                            PaygType.PAYG -> {
                                paygMixed = false
                                payg = true
                            }
                            PaygType.NOT_PAYG -> {
                                paygMixed = !isSmartMeter
                                payg = false
                            }
                            else -> {
                                paygMixed = false
                                payg = false
                            }
                        }
                        // Any ended contract on the first account forces the CC pay text, and it
                        // also makes the billing status toggle eligible below.
                        val endedAccount = accounts.first().contracts.any { contract -> contract.isEndedContract }
                        if (endedAccount) {
                            payTextSubject.onNext(PaymentMethod.CC)
                        } else {
                            payTextSubject.onNext(customerPayTypeMapper.toPaymentMethod(accounts.first().payType.id))
                        }
                        filterSmets2AccountsUseCase.filter(accounts)
                            .compose(schedulerProvider.flowableIoSchedulers())
                            .subscribe({ _ ->
                                val meterReadToggleState =
                                    buildToggleState(masterSwitchState, paygMixed, hasReadReminder)

                                val lowBalanceAlertToggle =
                                    buildToggleState(masterSwitchState, payg, hasLowBalanceAlert)

                                val isEnergyHubEligible = fetchEnergyHubEligibility()

                                val breakdownStatusToggle =
                                    buildToggleState(masterSwitchState, isEnergyHubEligible, hasBreakdownAvailable)

                                // A true result here makes the billing status toggle visible
                                // whenever the master switch is on.
                                val isBillingStatusIneligible = isPaymentTypeEnabled(
                                    accounts.first().payType.id,
                                    endedAccount)

                                val hasBillingStatus = buildToggleState(
                                    masterSwitchState, isBillingStatusIneligible, hasNotificationForBillingStatus
                                )
                                // isMasterSwitchedAutomatically just mirrors updateAccountOrder,
                                // so it is false for states rebuilt by onMasterSwitchChanged.
                                val newToggleStates =
                                    PushNotificationToggleStatesUiModel(
                                        masterToggleState = masterSwitchState,
                                        meterReadReminderState = meterReadToggleState,
                                        lowBalanceAlertState = lowBalanceAlertToggle,
                                        energyBreakdownState = breakdownStatusToggle,
                                        hasBillingStatusState = hasBillingStatus,
                                        isMasterSwitchedAutomatically = updateAccountOrder
                                    )
                                // Rebuilds from onMasterSwitchChanged leave the baseline in place,
                                // so the save button can still detect the user's change.
                                if (updateAccountOrder) {
                                    currentToggleStates = newToggleStates
                                }
                                toggleStatesSubject.onNext(newToggleStates)
                            }, { error ->
                                jarvis.logError("Error filtering smets2 accounts", error)
                            })
                            .addTo(subscriptions)

                    }, { })
                    .addTo(subscriptions)
            }, { error ->
                jarvis.logError("Error getting contract status in preferences", error)
            })
            .addTo(subscriptions)
    }

    /**
     * Returns true for the seven listed direct debit and cash or cheque pay types, whatever the
     * contract state; any other type gives true only when the contract has ended. Example: a type
     * outside the list with isEndedContract false returns false.
     */
    private fun isPaymentTypeEnabled(payType: PaymentTypeIdUi, isEndedContract: Boolean): Boolean {
        when (payType) {
            BUDGET_DIRECT_DEBIT,
            WHOLE_DIRECT_DEBIT_MONTHLY,
            WHOLE_DIRECT_DEBIT_QUARTERLY,
            WHOLE_CACHE_CHEQUE_MONTHLY,
            WHOLE_CACHE_CHEQUE_QUARTERLY,
            CASH_CHEQUE_MONTHLY,
            CASH_CHEQUE_QUARTERLY -> return true
            else -> {
                if (isEndedContract) return true
            }
        }
        return false
    }

    // Returns whatever the use case has delivered by the time subscribe() returns
    private fun fetchEnergyHubEligibility(): Boolean {
        var isEligible = false
        isEnergyHubEligibleUseCase.checkSmartDataVisEligible()
            .subscribe(
                { isEnergyHubEligible -> isEligible = isEnergyHubEligible },
                { isEligible = false }
            )
            .addTo(subscriptions)
        return isEligible
    }

    /**
     * Visibility needs both eligibility and the master switch, while isOn always keeps the given
     * value. Example: master true, eligibility false and state true give a hidden toggle that is
     * still on, which updateSaveButtonStatus then ignores.
     */
    private fun buildToggleState(
        masterSwitchState: Boolean,
        eligibility: Boolean,
        state: Boolean
    ) = if (eligibility && masterSwitchState) {
        PreferenceSubToggleState(
            isVisible = true,
            isOn = state
        )
    } else {
        PreferenceSubToggleState(
            isVisible = false,
            isOn = state
        )
    }

    // Reloads the toggles for the new master switch value; switching it on turns every option on
    override fun onMasterSwitchChanged(toggleStates: PushNotificationToggleStatesUiModel) {
        val isMasterSwitched = toggleStates.masterToggleState
        val meterReadReminderIsOn = if (isMasterSwitched) true else toggleStates.meterReadReminderState.isOn
        val lowBalanceAlertIsOn = if (isMasterSwitched) true else toggleStates.lowBalanceAlertState.isOn
        val breakdownIsOn = if (isMasterSwitched) true else toggleStates.energyBreakdownState.isOn
        val billingStatusIsOn = if (isMasterSwitched) true else toggleStates.hasBillingStatusState.isOn
        // Passes false for updateAccountOrder so the rebuilt toggles do not replace the baseline.
        // The save button is worked out at once from the forced values, before mapResponse's
        // asynchronous result arrives.
        mapResponse(
            toggleStates.masterToggleState,
            meterReadReminderIsOn,
            lowBalanceAlertIsOn,
            breakdownIsOn,
            billingStatusIsOn,
            false
        )
        updateSaveButtonStatus(
            toggleStates.masterToggleState,
            meterReadReminderIsOn,
            lowBalanceAlertIsOn,
            breakdownIsOn,
            billingStatusIsOn
        )
    }

    /**
     * There are three outcomes. If OS notifications are blocked, the screen is asked for
     * permission. With the master switch on, the four flags go to the server and are persisted
     * only on the exact success outcome and message. With it off, the server is skipped and the
     * baseline is persisted with the master flag cleared, so the incoming option values are
     * dropped.
     */
    override fun saveNotificationPreferences(toggleStates: PushNotificationToggleStatesUiModel) {
        if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            if (toggleStates.masterToggleState) {
                toggleNotificationPreferencesUseCase.toggle(
                    toggleStates.energyBreakdownState.isOn,
                    toggleStates.meterReadReminderState.isOn,
                    toggleStates.lowBalanceAlertState.isOn,
                    toggleStates.hasBillingStatusState.isOn
                )
                    .compose(schedulerProvider.flowableIoSchedulers())
                    .doOnSubscribe { refreshing.onNext(true) }
                    .doFinally { refreshing.onNext(false) }
                    .subscribe(
                        { showToggleSuccessDialog ->
                            if (showToggleSuccessDialog.outcome == "success.mobile.saveInfo-success"
                                && showToggleSuccessDialog.data == "Record updated successfully"
                            ) {
                                // The stored values come from the argument, so the saved baseline
                                // matches what the server accepted.
                                persistToggleStates(toggleStates)
                            } else {
                                errorSubject.onNext(Unit)
                            }
                        },
                        { error ->
                            errorSubject.onNext(Unit)
                            jarvis.logError("Error getting push notification status", error)
                        })
                    .addTo(subscriptions)
            } else {
                // This path writes only the SharedPreferences flag; the server keeps the option
                // flags it last received.
                persistToggleStates(currentToggleStates.copy(masterToggleState = false))
            }
        } else {
            notificationPermissionSubject.onNext(Unit)
        }
    }

    /**
     * Only with the master switch on does it check whether all options are off; billing status is
     * not passed, so it does not count toward that check. When the auto state is emitted, the save
     * button gets two emissions, and the one from this method comes last.
     */
    override fun onToggleStateChanged(toggleStates: PushNotificationToggleStatesUiModel) {
        if (toggleStates.masterToggleState) {
            emitDefaultToggleStates(
                toggleStates.meterReadReminderState.isOn,
                toggleStates.lowBalanceAlertState.isOn,
                toggleStates.energyBreakdownState.isOn
            )
        }
        updateSaveButtonStatus(
            toggleStates.masterToggleState,
            toggleStates.meterReadReminderState.isOn,
            toggleStates.lowBalanceAlertState.isOn,
            toggleStates.energyBreakdownState.isOn,
            toggleStates.hasBillingStatusState.isOn
        )
    }

    override fun observeToggles(): Observable<PushNotificationToggleStatesUiModel> = toggleStatesSubject.observeOnUiAndHide()

    override fun observePayTexts(): Observable<PaymentMethod> = payTextSubject.observeOnUiAndHide()

    /**
     * Fires only after a persisted save, including the master-off path that makes no server call.
     */
    override fun observeSuccessDialog(): Observable<Unit> = successDialogSubject.observeOnUiAndHide()

    override fun observeSaveButton(): Observable<Boolean> = saveButtonSubject.observeOnUiAndHide()

    override fun onBackPressed() {
        navigationSubject.onNext(Destination.BackDestination)
    }

    override fun navigate(): Observable<Destination> = navigationSubject.observeOnUiAndHide()

    private fun emitDefaultToggleStates(
        meterReadReminderIsOn: Boolean,
        lowBalanceAlertIsOn: Boolean,
        breakdownIsOn: Boolean
    ) {
        // Example: with meter read, low balance and breakdown all off and the master on, the
        // default state is emitted flagged isMasterSwitchedAutomatically, and the save button is
        // judged only on its visible options that are on.
        if (!meterReadReminderIsOn && !lowBalanceAlertIsOn && !breakdownIsOn) {
            val autoState =
                defaultState().copy(isMasterSwitchedAutomatically = true)
            toggleStatesSubject.onNext(autoState)
            updateSaveButtonStatus(
                autoState.masterToggleState,
                autoState.meterReadReminderState.isOn && autoState.meterReadReminderState.isVisible,
                autoState.lowBalanceAlertState.isOn && autoState.lowBalanceAlertState.isVisible,
                autoState.energyBreakdownState.isOn && autoState.energyBreakdownState.isVisible,
                autoState.hasBillingStatusState.isOn && autoState.hasBillingStatusState.isVisible
            )
        }
    }

    // Save is enabled when the master switch or any visible option differs from the saved state
    private fun updateSaveButtonStatus(
        masterToggleState: Boolean,
        meterIsOn: Boolean,
        lowBalanceIsOn: Boolean,
        energyIsOn: Boolean,
        hasBillingStatusIsOn: Boolean
    ) {
        // Each option check needs isVisible on the baseline toggle, so a hidden baseline option
        // never enables save. Example: baseline meter read visible and on, with meterIsOn false,
        // emits true.
        saveButtonSubject.onNext(
            currentToggleStates.masterToggleState != masterToggleState ||
                    currentToggleStates.meterReadReminderState.let { it.isVisible && it.isOn != meterIsOn } ||
                    currentToggleStates.lowBalanceAlertState.let { it.isVisible && it.isOn != lowBalanceIsOn } ||
                    currentToggleStates.energyBreakdownState.let { it.isVisible && it.isOn != energyIsOn } ||
                    currentToggleStates.hasBillingStatusState.let { it.isVisible && it.isOn != hasBillingStatusIsOn })
    }

    override fun observeError(): Observable<Unit> = errorSubject.observeOnUiAndHide()

    override fun observeNotificationPermission(): Observable<Unit> =
        notificationPermissionSubject.observeOnUiAndHide()

    /**
     * The baseline is replaced last, after save is disabled, so the next updateSaveButtonStatus
     * compares against what was just saved.
     */
    private fun persistToggleStates(toggleStates: PushNotificationToggleStatesUiModel) {
        saveMasterSwitchState(toggleStates.masterToggleState)
        successDialogSubject.onNext(Unit)
        saveButtonSubject.onNext(false)
        currentToggleStates = toggleStates
    }

    private fun saveMasterSwitchState(isMasterSwitched: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // fetchNotificationPreferenceStates reads this key back as the master switch.
        sharedPreferences
            .edit()
            .putBoolean("notification preference master switch state", isMasterSwitched)
            .apply()
    }

    /**
     * The only destination is going back, which onBackPressed emits.
     */
    sealed class Destination {
        object BackDestination : Destination()
    }
}
