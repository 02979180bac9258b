/*
 * Backs the energy hub notifications screen. On each resume it loads the push notification
 * preferences and the energy hub eligibility together, then the account statuses, and picks one
 * scenario from the onboarding status and the first account's pay type. The view reads that
 * scenario, the button states and the wrapper URL from the output subjects, and sends taps to
 * onGoToEnergyHub and onTurnOnNotifications. Two flags carry intent across resumes: one re-runs
 * the notification check after the permission dialog, and one resets eligibility after the user
 * has opened the wrapper. A successful preference toggle schedules button resets and a full reload
 * on timers.
 */
package com.fenbelix.edf.dashboard.energyhub

import android.app.Application
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import com.edf.mobile.BuildConfig
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.ResetEnergyHubUseCase
import com.fenbelix.edf.di.network.client.CustomerDataProvider
import com.fenbelix.edf.di.network.client.EnergyHubEligibilityUseCase
import com.fenbelix.edf.di.sync.PremiseNotificationsUseCase
import com.fenbelix.edf.di.sync.ToggleNotificationPreferencesUseCase
import com.fenbelix.edf.data.enegergyHubEligibility.EnergyHubScenario
import com.fenbelix.edf.data.enegergyHubEligibility.OnBoardingStatus
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubEligibilityModel
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.presentation.notifications.model.NotificationsPreferencePresentationModel
import com.fenbelix.edf.presentation.notifications.model.OptionsNotificationsPreferencesPresentation
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.readconfirmation.getSanitizedAmount
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Serves as its own inputs and outputs. The subscriptions, refreshing, error, jarvis,
 * schedulerProvider and finish members used below are inherited from FormViewModel.
 */
class NotificationsEnergyHubPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val getWrapperCustomerDataUseCase: CustomerDataProvider,
    private val getEnergyHubEligibleData: EnergyHubEligibilityUseCase,
    private val refreshEnergyHubEligibility: ResetEnergyHubUseCase,
    private val toggleNotificationPreferencesUseCase: ToggleNotificationPreferencesUseCase,
    private val notificationsAllowedUseCase: PremiseNotificationsUseCase,
    private val notificationRepository: NotificationPreferenceDataSource,
    private val sharedPreferences: SharedPreferences
) : FormViewModel(application, jarvis, schedulerProvider), EnergyHubInputs, EnergyHubOutputs {

    // ── routing outputs ───────────────────────────────────────────────────────
    private val scenarioSubject        = PublishSubject.create<EnergyHubScenario>()
    /**
     * Carries the progress and done states of the turn-on button. It is set by
     * updateNotificationPreferences and by the first timer in scheduleButtonResets.
     */
    private val buttonStateSubject     = PublishSubject.create<ButtonState>()
    /**
     * True when the turn-on button should show, which is when any of the three notification checks
     * fails. It becomes false on a satisfied check, on any first-time-use scenario, or 3000 ms
     * after a successful toggle.
     */
    private val turnOnButtonSubject    = PublishSubject.create<Boolean>()
    /**
     * Every scenario emitter sends true here, and no path in this class ever sends false.
     */
    private val goToEnergyHubSubject   = PublishSubject.create<Boolean>()
    private val energyHubUrlSubject        = PublishSubject.create<String>()
    /**
     * A bare event asking the view to show the system notification permission prompt.
     */
    private val notificationPermissionDialogSubject = PublishSubject.create<Unit>()

    /**
     * These are PublishSubjects with no replay, so a value emitted before the view subscribes is
     * lost. The view has to subscribe before onResume starts the first load.
     */
    override fun scenario(): Observable<EnergyHubScenario> = scenarioSubject.observeOnUiAndHide()
    override fun buttonState(): Observable<ButtonState>   = buttonStateSubject.observeOnUiAndHide()
    override fun turnOnButtonVisible(): Observable<Boolean> = turnOnButtonSubject.observeOnUiAndHide()
    override fun goToEnergyHubVisible(): Observable<Boolean> = goToEnergyHubSubject.observeOnUiAndHide()
    override fun energyHubUrl(): Observable<String> = energyHubUrlSubject.observeOnUiAndHide()
    /**
     * This is not an override, so a view that only holds the EnergyHubOutputs interface cannot
     * reach it; it needs the concrete presenter type.
     */
    fun notificationPermissionDialog(): Observable<Unit> = notificationPermissionDialogSubject.observeOnUiAndHide()
    /**
     * Closing is delegated to the base class's finish stream.
     */
    override fun closed(): Observable<Unit> = finish()

    /**
     * Both properties return this same instance, so asInputs and asOutputs below are equivalent to
     * them.
     */
    override val inputs: EnergyHubInputs   get() = this
    override val outputs: EnergyHubOutputs get() = this

    fun asInputs(): EnergyHubInputs = this
    fun asOutputs(): EnergyHubOutputs = this

    // Set when the permission dialog was shown, so the check is repeated on resume
    private var pendingNotificationsCheck = false
    // Set when the wrapper URL was requested, so eligibility is refreshed on resume
    private var refreshPending = false

    /**
     * Starts empty and is overwritten on each successful customer data fetch. It keeps the last
     * built URL even after the flags reset.
     */
    var energyHubUrl: String = ""
    /**
     * Holds the base chosen by the flavor check in onGoToEnergyHub. It is reassigned on every
     * fetch.
     */
    var wrapperBaseUrl: String = ""

    // ══════════════════════════════════════════════════════════════════════════
    //  System events
    // ══════════════════════════════════════════════════════════════════════════

    override fun onResume() {
        // When true, the user left for the wrapper, so eligibility is reset on the server side
        // before reloading. Otherwise only a plain reload runs. The flag is cleared right away,
        // before the asynchronous reset finishes.
        if (refreshPending) {
            refreshEligibilityOnResume()
            refreshPending = false
        } else {
            loadEligibilityAndPreferences()
        }
        // Runs after the reload so the user returning from the permission dialog is re-checked; if
        // notifications are still off, onTurnOnNotifications sets the flag and shows the dialog again.
        if (pendingNotificationsCheck) {
            // Cleared before the call so that onTurnOnNotifications can set it again if
            // notifications are still disabled.
            pendingNotificationsCheck = false
            onTurnOnNotifications()
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    //  EnergyHubInputs
    // ══════════════════════════════════════════════════════════════════════════

    override fun onGoToEnergyHub() {
        // Set before the fetch starts, so the next resume resets eligibility even if the customer
        // data fetch fails.
        refreshPending = true
        subscriptions.add(
            getWrapperCustomerDataUseCase
                .fetchCustomerData()
                .subscribe({
                    // The flavor picks only the base address. Both branches then append the
                    // customer id, account number and customer JWT as query parameters in that
                    // order, followed by the same fixed tracking parameters.
                    if(BuildConfig.FLAVOR == "edf") {
                        wrapperBaseUrl = "https://my.provider.example/myaccount/smart_plus-mobile-wrapper"
                        val builtUrl = wrapperBaseUrl + "?bpid=" + it.customerId + "&contracc=" + it.accountNumber + "&customerjwt=" + it.customerJwt
                        energyHubUrl = "$builtUrl&utm_source=app&utm_medium=referral&utm_campaign=energy_hub&utm_content=app_energy_hub_wrapper&utm_term=resi"
                    } else {
                        wrapperBaseUrl = "https://my9.dev.provider.example/myaccount/smart_plus-mobile-wrapper"
                        val builtUrl = wrapperBaseUrl + "?bpid=" + it.customerId + "&contracc=" + it.accountNumber + "&customerjwt=" + it.customerJwt
                        energyHubUrl = "$builtUrl&utm_source=app&utm_medium=referral&utm_campaign=energy_hub&utm_content=app_energy_hub_wrapper&utm_term=resi"
                    }
                    // Emitted only after the URL is built, so the view opens the wrapper with data
                    // from this fetch.
                    energyHubUrlSubject.onNext(energyHubUrl)
                }, { })
        )
    }

    /**
     * Reads the system-level notification permission first. When it is granted, the server
     * preferences are pushed back with the master switch on. When it is not granted, the
     * permission dialog is requested instead.
     */
    override fun onTurnOnNotifications() {
        val notificationsAllowed = NotificationManagerCompat
            .from(getApplication())
            .areNotificationsEnabled()

        // Permission is checked at tap time, not cached, so a change made in system settings is
        // picked up on the next tap.
        if (notificationsAllowed) {
            subscriptions.add(
                notificationsAllowedUseCase.fetchNotifications()
                    .subscribe({ response ->
                        val notificationData = response.data
                        if (response.outcome == "success.mobile.getInfo-success" && notificationData != null) {
                            val notificationPreferences = notificationData.options
                            // The master switch is persisted locally under a fixed key. Once it is
                            // true, every later tap pushes the preferences straight away.
                            if (sharedPreferences.getBoolean("notification preference master switch state", false)) {
                                updateNotificationPreferences(notificationPreferences)
                            } else {
                                // On the first tap the key is written as true, so later taps and
                                // masterSwitchOn take the switched-on path.
                                sharedPreferences.edit().putBoolean("notification preference master switch state", true).apply()
                                val hasSmartBreakdownReady = notificationPreferences?.hasSmartBreakdownReady
                                if (hasSmartBreakdownReady != null && hasSmartBreakdownReady == true) {
                                } else {
                                    updateNotificationPreferences(notificationPreferences)
                                }
                            }
                        }
                    }, { })
            )
        } else {
            // Remembered so onResume calls onTurnOnNotifications again after the user returns from system
            // settings.
            pendingNotificationsCheck = true
            // The view shows the dialog. The flag set just above makes onResume call this method
            // again when the user comes back.
            notificationPermissionDialogSubject.onNext(Unit)
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    //  Data loading
    // ══════════════════════════════════════════════════════════════════════════

    private fun loadEligibilityAndPreferences() {
        // The zip waits for both the notification fetch and the eligibility fetch. If either one
        // fails, the shared error handler runs once. The indicator is switched on when the zip is
        // subscribed.
        subscriptions.add(
            Single.zip(
                notificationsAllowedUseCase.fetchNotifications(),
                getEnergyHubEligibleData.fetchEnergyHubResult(),
                BiFunction<NotificationsPreferencePresentationModel, EnergyHubResultLocalModel,
                        Pair<NotificationsPreferencePresentationModel, EnergyHubResultLocalModel>> { notificationsPreferencePresentationModel, energyHubResultLocalModel ->
                    Pair(notificationsPreferencePresentationModel, energyHubResultLocalModel)
                }
            )
                .doOnSubscribe { refreshing.onNext(true) }
                .subscribe({ (notificationsResultModel, model) ->
                    val notificationData = notificationsResultModel.data
                    // The refreshing indicator stays on here and is switched off later by
                    // routeOnboardingStatus or by the account status error paths.
                    if (notificationsResultModel.outcome == "success.mobile.getInfo-success" && notificationData != null) {
                        // The server's preference options can be null; they are passed on
                        // unchanged and later read as off.
                        val notificationPreferences = notificationData.options
                        fetchAccountStatusAndRoute(model, notificationPreferences)
                    } else {
                        // A non-success outcome or missing data ends the load here, with the
                        // indicator off and the generic error shown.
                        refreshing.onNext(false)
                        error.onNext(R.string.energy_hub_error)
                    }
                }, {
                    refreshing.onNext(false)
                    error.onNext(R.string.energy_hub_error)
                })
        )
    }

    // ══════════════════════════════════════════════════════════════════════════
    //  Account status + onboarding routing
    // ══════════════════════════════════════════════════════════════════════════

    private fun fetchAccountStatusAndRoute(
        model: EnergyHubResultLocalModel,
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // Routing needs both the details-fetched outcome and a non-null result. Any other
        // combination goes to the error branch below.
        val result = model.result
        if (model.outcome == "success.smart.dataVis.eligibility.details-fetched" && result != null) {
            subscriptions.add(
                getAccountStatusUseCase.getAccountStatuses()
                    .compose(schedulerProvider.flowableIoSchedulers())
                    .subscribe({ accountStatusList ->
                        resetAccountNotifications(accountStatusList)
                        // Stored notifications are cleared before routing, so onGoToEnergyHub may start a
                        // URL fetch while the scenario is still being emitted.
                        applyAccountBalanceAndRoute(result, notificationPreferences, accountStatusList)
                    }, {
                        // On failure refreshing is reset to false.
                        refreshing.onNext(false)
                        // The generic error resource is emitted and the failure is logged. No
                        // scenario is emitted on this path.
                        error.onNext(R.string.energy_hub_error)
                        jarvis.logError("Failed to retrieve account status", it)
                    })
            )
        } else {
            // This path also switches refreshing off.
            refreshing.onNext(false)
            error.onNext(R.string.energy_hub_error)
        }
    }

    private fun applyAccountBalanceAndRoute(
        model: EnergyHubEligibilityModel,
        notificationPreferences: OptionsNotificationsPreferencesPresentation?,
        accountStatusList: List<AccountStatusUiModel>
    ) {
        // Only the first account's pay type drives routing. An empty list makes first() throw, and
        // RxJava's lambda subscriber turns that into a call to the error handler in
        // fetchAccountStatusAndRoute.
        val accountStatus = accountStatusList.first()
        val payTypeUi = accountStatus.copy(
            accountBalance = accountStatus.accountBalance.getSanitizedAmount()
        ).payType
        routeOnboardingStatus(model, payTypeUi, notificationPreferences)
    }

    private fun routeOnboardingStatus(
        model: EnergyHubEligibilityModel,
        payTypeUi: PayTypeUi,
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // UR goes to handleOnboarding, IP to handleCompleted and FO to handleFirstTimeUse. Any
        // other status emits nothing but still falls through to clear the indicator.
        when (model.onBoardingStatus) {
            OnBoardingStatus.UR   -> handleOnboarding(payTypeUi, notificationPreferences)
            OnBoardingStatus.IP    -> handleCompleted(payTypeUi, notificationPreferences)
            OnBoardingStatus.FO -> handleFirstTimeUse(payTypeUi)
            else -> {}
        }
        // Runs after every branch, including the ones where a handler emitted an error, so this
        // path always ends with the indicator off.
        refreshing.onNext(false)
    }

    private fun handleOnboarding(
        payTypeUi: PayTypeUi,
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // PAY_AS_YOU_GO picks the PAYG scenario, and the seven listed direct-debit and cash/cheque
        // types share the credit scenario. For example, UR with BUDGET_DIRECT_DEBIT leads to
        // emitUrCreditScenario. An unlisted type shows the generic error.
        when (payTypeUi.id) {
            PaymentTypeIdUi.PAY_AS_YOU_GO  -> emitUrPaygScenario(notificationPreferences)
            PaymentTypeIdUi.BUDGET_DIRECT_DEBIT,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY,
            PaymentTypeIdUi.CASH_CHEQUE_MONTHLY,
            PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY -> emitUrCreditScenario(notificationPreferences)
            else              -> error.onNext(R.string.energy_hub_error)
        }
    }

    private fun handleCompleted(
        payTypeUi: PayTypeUi,
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // Uses the same split of pay types as handleOnboarding, but for the IP emitters.
        when (payTypeUi.id) {
            PaymentTypeIdUi.PAY_AS_YOU_GO -> emitIpPaygScenario(notificationPreferences)
            PaymentTypeIdUi.BUDGET_DIRECT_DEBIT,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY,
            PaymentTypeIdUi.CASH_CHEQUE_MONTHLY,
            PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY -> emitIpCreditScenario(notificationPreferences)
            else              -> error.onNext(R.string.energy_hub_error)
        }
    }

    /**
     * Takes no preferences, because the first-time-use emitters do not check notification state.
     */
    private fun handleFirstTimeUse(payTypeUi: PayTypeUi) {
        // Uses the same pay type split; an unlisted type shows the generic error.
        when (payTypeUi.id) {
            PaymentTypeIdUi.PAY_AS_YOU_GO -> emitFoPaygScenario()
            PaymentTypeIdUi.BUDGET_DIRECT_DEBIT,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY,
            PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY,
            PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY,
            PaymentTypeIdUi.CASH_CHEQUE_MONTHLY,
            PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY -> emitFoCreditScenario()
            else              -> error.onNext(R.string.energy_hub_error)
        }
    }

    // ── scenario emitters ─────────────────────────────────────────────────────

    private fun emitUrCreditScenario(
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // All three checks must pass: system permission, the locally stored master switch and the
        // server's smart breakdown flag. For example, with permission granted, the switch true and
        // hasSmartBreakdownReady null, the third check fails. The turn-on button then shows with
        // the NO_PREVIOUS scenario. Button visibility is emitted before the scenario.
        if (appNotificationsAllowed() && masterSwitchOn() && smartBreakdownOn(notificationPreferences)) {
            turnOnButtonSubject.onNext(false)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_UR_CREDIT_PREVIOUS_NOTIFICATION)
        } else {
            turnOnButtonSubject.onNext(true)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_UR_CREDIT_NO_PREVIOUS_NOTIFICATION)
        }
    }

    private fun emitUrPaygScenario(
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // Makes the same three checks as emitUrCreditScenario, for pay-as-you-go accounts.
        if (appNotificationsAllowed() && masterSwitchOn() && smartBreakdownOn(notificationPreferences)) {
            turnOnButtonSubject.onNext(false)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_UR_PAYG_PREVIOUS_NOTIFICATION)
        } else {
            turnOnButtonSubject.onNext(true)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_UR_PAYG_NO_PREVIOUS_NOTIFICATION)
        }
    }

    private fun emitIpCreditScenario(
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // Makes the same three checks, for IP credit accounts.
        if (appNotificationsAllowed() && masterSwitchOn() && smartBreakdownOn(notificationPreferences)) {
            turnOnButtonSubject.onNext(false)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_IP_CREDIT_PREVIOUS_NOTIFICATION)
        } else {
            turnOnButtonSubject.onNext(true)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_IP_CREDIT_NO_PREVIOUS_NOTIFICATION)
        }
    }

    private fun emitIpPaygScenario(
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // Makes the same three checks, for IP pay-as-you-go accounts.
        if (appNotificationsAllowed() && masterSwitchOn() && smartBreakdownOn(notificationPreferences)) {
            turnOnButtonSubject.onNext(false)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_IP_PAYG_PREVIOUS_NOTIFICATION)
        } else {
            turnOnButtonSubject.onNext(true)
            goToEnergyHubSubject.onNext(true)
            scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_IP_PAYG_NO_PREVIOUS_NOTIFICATION)
        }
    }

    /**
     * Always hides the turn-on button, whatever the notification state, and still shows the
     * go-to-hub button.
     */
    private fun emitFoPaygScenario() {
        turnOnButtonSubject.onNext(false)
        goToEnergyHubSubject.onNext(true)
        scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_FO_PAYG_FIRST_TIME_USE_DATE_NOT_NULL)
    }

    /**
     * Behaves as emitFoPaygScenario, but for credit pay types.
     */
    private fun emitFoCreditScenario() {
        turnOnButtonSubject.onNext(false)
        goToEnergyHubSubject.onNext(true)
        scenarioSubject.onNext(EnergyHubScenario.ENERGYHUB_FO_CREDIT_FIRST_TIME_USE_DATE_NOT_NULL)
    }

    // ══════════════════════════════════════════════════════════════════════════
    //  Notification preferences
    // ══════════════════════════════════════════════════════════════════════════

    private fun updateNotificationPreferences(
        notificationPreferences: OptionsNotificationsPreferencesPresentation?
    ) {
        // The first argument is always true, and the other three flags are copied from the server
        // preferences, with null treated as false. For example, null preferences send toggle(true,
        // false, false, false). The button enters the in-progress state on subscribe.
        subscriptions.add(
            toggleNotificationPreferencesUseCase.toggle(
                true,
                notificationPreferences?.hasReadReminder ?: false,
                notificationPreferences?.hasLBAlert ?: false,
                notificationPreferences?.hasBillingStatus ?: false
            )
                .compose(schedulerProvider.flowableIoSchedulers())
                .doOnSubscribe { buttonStateSubject.onNext(ButtonState.BUTTON_IN_PROGRESS_STATE) }
                .subscribe({
                    // Both the outcome and the message text must match before the reset timers are
                    // scheduled.
                    if (it.outcome == "success.mobile.saveInfo-success" && it.data == "Record updated successfully") {
                        scheduleButtonResets()
                    }
                }, {
                    // On failure the error is logged and the button returns to done at once, with
                    // no reload scheduled.
                    jarvis.logError("Error getting push notification status", it)
                    buttonStateSubject.onNext(ButtonState.BUTTON_DONE)
                })
        )
    }

    /**
     * Checks each account for stored push data. A match triggers a wrapper URL fetch and then
     * clears that account's data, so later loads skip it.
     */
    private fun resetAccountNotifications(accountStatusList: List<AccountStatusUiModel>) {
        // Every account with stored push data is cleared, and onGoToEnergyHub runs once per such account,
        // so several accounts start several URL fetches.
        accountStatusList.forEach { accountStatus ->
            if (notificationRepository.getPushNotificationData(accountStatus.accountNumber) != null) {
                // onGoToEnergyHub also sets refreshPending, so the next resume refreshes eligibility.
                onGoToEnergyHub()
                // The data is cleared after onGoToEnergyHub is called, so the same account does
                // not trigger another fetch on the next reload.
                notificationRepository.clearNotificationData(accountStatus.accountNumber)
            }
        }
    }

    /**
     * Sets up three one-shot timers, each on its own Timer thread. At 1500 ms the button goes to
     * done, at 3000 ms the turn-on button hides, and at 3500 ms everything reloads. The emissions
     * come from timer threads rather than the caller's thread.
     */
    private fun scheduleButtonResets() {
        Timer().schedule(object : TimerTask() {
            override fun run() { buttonStateSubject.onNext(ButtonState.BUTTON_DONE) }
        }, 1500L)
        Timer().schedule(object : TimerTask() {
            override fun run() { turnOnButtonSubject.onNext(false) }
        }, 3000L)
        // The reload re-runs the scenario choice, which now sees the master switch stored as true.
        Timer().schedule(object : TimerTask() {
            override fun run() { loadEligibilityAndPreferences() }
        }, 3500L)
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    private fun refreshEligibilityOnResume() {
        // The reset's success and failure both lead to a normal load, so a failed reset still
        // shows a scenario. The indicator is switched on while the reset runs.
        subscriptions.add(
            refreshEnergyHubEligibility.resetEnergyHubEligibility()
                .compose(schedulerProvider.flowableIoSchedulers())
                .doOnSubscribe    { refreshing.onNext(true) }
                .doAfterTerminate { refreshing.onNext(false) }
                .subscribe(
                    { loadEligibilityAndPreferences() },
                    { loadEligibilityAndPreferences() }
                )
        )
    }

    /**
     * Queried again on every call, so each scenario choice reflects the current system setting.
     */
    private fun appNotificationsAllowed() =
        NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()

    /**
     * Defaults to false when the key was never written, which happens only once onTurnOnNotifications has
     * run.
     */
    private fun masterSwitchOn() =
        sharedPreferences.getBoolean("notification preference master switch state", false)

    /**
     * Null preferences and a null flag both count as off; only an explicit true passes.
     */
    private fun smartBreakdownOn(prefs: OptionsNotificationsPreferencesPresentation?) =
        prefs?.hasSmartBreakdownReady == true
}
