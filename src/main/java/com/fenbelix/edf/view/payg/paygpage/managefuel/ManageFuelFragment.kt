/*
 * Runs the pay-as-you-go screen for one fuel, either electricity or gas, with a balance card, an
 * auto top-up module and a low balance alert module. Taps go to the view model's inputs, and its
 * outputs drive the widgets, the dialogs and the navigation. onCreate reads the entry source from
 * the arguments. On each onResume, bindPaygFuelView draws a placeholder card from cached
 * repository data and sets fuelType and fuelTypeLocal; then the output subscriptions and click
 * bindings are made, and the view model is told the fuel type. The fuel type and the latest
 * balance values (adapterViewValues) are shared state, and they are copied into every navigation
 * bundle this screen builds.
 */
package com.fenbelix.edf.view.payg.paygpage.managefuel

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.ManageFuelScreen
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.premise.accounts.BalanceUpdateItemBuilder
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.dashboard.help.HelpPageTopic
import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic
import com.fenbelix.edf.h.c0.payghub.BalanceAndEmergencyStateProvider
import com.fenbelix.edf.h.c0.payghub.BalanceEmergencyState
import com.fenbelix.edf.h.c0.payghub.BalanceState
import com.fenbelix.edf.h.c0.payghub.BalanceStateProvider
import com.fenbelix.edf.h.c0.payghub.FuelActionListener
import com.fenbelix.edf.payg.destination.AutoTopUpViewModel as ManageFuelViewModel
import com.fenbelix.edf.payg.destination.Destination
import com.fenbelix.edf.payg.destination.TopUpEntryPoint as ManageFuelSource
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.view.widget.AutoTopUpView
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.IndicatorState
import com.fenbelix.edf.view.widget.LowBalanceAlertModuleView
import com.fenbelix.edf.view.widget.PaygFuelView
import com.fenbelix.edf.view.widget.ToggleState
import io.reactivex.rxkotlin.addTo
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

class ManageFuelFragment : BaseFragment<ManageFuelViewModel, ViewDataBinding>() {

    /**
     * Derived from fuelType by setFuelTypeLocal and read by the auto top-up calls; it is only
     * assigned when fuelType is exactly "Electricity" or "Gas".
     */
    private lateinit var fuelTypeLocal: FuelTypeLocal
    /**
     * Latest balance values emitted by observeFuelView, kept for outgoing bundles and for
     * turnOffAutoTopUp; stays null until the first emission.
     */
    private var adapterViewValues: BalanceViewValues? = null
    /**
     * The open turn-off auto top-up dialog; both of its buttons dismiss it through this reference
     * and then clear it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Not injected: it is built in onViewCreated, so it is usable only once the view exists, which
     * is when the emergency NO_BALANCE tap needs it.
     */
    lateinit var intentUtils: IntentLauncher

    @Inject
    lateinit var balanceStateProvider: BalanceStateProvider

    @Inject
    lateinit var balanceAndEmergencyStateProvider: BalanceAndEmergencyStateProvider

    @Inject
    lateinit var dateTimeEvaluator: DateFormatter

    @Inject
    lateinit var parsePayghubDataModalDataProvider: BalanceUpdateItemBuilder

    @Inject
    lateinit var topupRepositoryType: TopupRepositoryType

    @LayoutRes override val simpleLayout = R.layout.fragment_payg_manage_fuel
    @LayoutRes override val bindingLayout = 0
    /**
     * Created lazily from vmFactory and scoped to this fragment, so every access returns the same
     * instance.
     */
    override val viewModel: ManageFuelViewModel by lazy { ViewModelProvider(this, vmFactory).get(ManageFuelViewModel::class.java) }
    /**
     * Exact string compared against "Gas" and "Electricity" throughout; it is overwritten from the
     * "fuelType" argument in bindPaygFuelView.
     */
    internal      var fuelType = "Electricity"
    /**
     * Passed to the view model with fuelTypeLocal; it keeps PAYG_HUB unless onCreate finds
     * arguments.
     */
    private var manageFuelSource: ManageFuelSource = ManageFuelSource.PAYG_HUB

    /**
     * Handed to PaygFuelView in every setFuelState call; the card calls back into it when tapped,
     * and each callback logs an event and/or opens a help page.
     */
    private val fuelActionListener = object : FuelActionListener {

        // Logs first, then opens the single-page help topic.
        override fun whyGasTopUpTakesTime() {
            jarvis.logAnalyticsEvent(ButtonClickEvent("find out more regarding the length of time it takes my top up to hit my meter", "find out more"))
            showContextualHelp(SmartMeterHelpTopic.WhyGasTopUpTakeTime.key, isMultiPage = false)
        }

        // When isEmergency is false, help always opens before any analytics are logged. When it is
        // true, NO_BALANCE dials the call-us number and every other state opens
        // emergency credit help.
        override fun onEmergencyState(balanceEmergencyState: BalanceEmergencyState, fuelType: String, isEmergency: Boolean) {

            // Whatever the state, the multi-page UTRN help opens; only BALANCE_BELOW_ONE and
            // NO_BALANCE also log an event.
            if (!isEmergency) {
                showContextualHelp(HelpPageTopic.TopUpWithUtrn.key, isMultiPage = true)
                when (balanceEmergencyState) {
                    BalanceEmergencyState.BALANCE_BELOW_ONE -> {
                        jarvis.logAnalyticsEvent(ButtonClickEvent("messaging to top up using UTRN if my credit is running low to avoid disconnection", "Top Up"))
                    }
                    BalanceEmergencyState.NO_BALANCE -> {
                        jarvis.logAnalyticsEvent(ButtonClickEvent("check my balance on my meter to top up using UTRN if my balance is running low", "Check Balance and Top Up"))
                    }
                    else -> Unit
                }
            } else {
                // The action runs first, then the separate when below logs. EMERGENCY_CREDIT,
                // BALANCE_BELOW_ONE and any other state all open the emergency credit help.
                when (balanceEmergencyState) {
                    // The call-us string resource supplies the number to dial; this needs
                    // intentUtils from onViewCreated.
                    BalanceEmergencyState.NO_BALANCE -> intentUtils.dialPhone(getString(R.string.call_us_at))
                    else -> showContextualHelp(SmartMeterHelpTopic.HowToActivateEmergencyCredit.key, isMultiPage = false)
                }
                // Only the three named states log; any other state in emergency mode opens help
                // with no event.
                when (balanceEmergencyState) {
                    BalanceEmergencyState.NO_BALANCE -> {
                        jarvis.logAnalyticsEvent(ButtonClickEvent("Contact us to avoid disconnection", "Contact Us"))
                    }
                    BalanceEmergencyState.BALANCE_BELOW_ONE -> {
                        jarvis.logAnalyticsEvent(ButtonClickEvent("find out more to activate my emergency credit if my balance drops below £1", "find out more"))
                    }
                    BalanceEmergencyState.EMERGENCY_CREDIT -> jarvis.logAnalyticsEvent(ButtonClickEvent("find out more to activate my emergency credit", "find out more"))
                    else -> Unit
                }
            }
        }

        // The GOOD state does nothing, so tapping the card in that state has no effect.
        override fun onBalanceState(balanceState: BalanceState, fuelType: String) {
            // Each branch pairs analytics with an action; LOW and CRITICAL share one branch and
            // only log, with no help page.
            when (balanceState) {
                BalanceState.BALANCE_NULL -> {
                    jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG contextual help", "Why can't I see my latest balance"))
                    showContextualHelp(SmartMeterHelpTopic.WhyCantSeeLatestBalance.key, isMultiPage = false)
                }
                BalanceState.LOW, BalanceState.CRITICAL -> {
                    jarvis.logAnalyticsEvent(ButtonClickEvent("payg/low-balance", "Please top up soon. You always need credit on your meter to avoid disconnection"))
                }
                BalanceState.GOOD -> Unit
                // Logs under both analytics categories before navigating to the emergency credit
                // help.
                BalanceState.UNKNOWN -> {
                    jarvis.logAnalyticsEvent(ButtonClickEvent("payg/low-balance", "How to activate emergency credit"))
                    jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG contextual help", "How to activate emergency credit"))
                    showContextualHelp(SmartMeterHelpTopic.HowToActivateEmergencyCredit.key, isMultiPage = false)
                }
                BalanceState.EMPTY -> {
                    // Matches the fuelType passed in by the card, not the fragment field; any
                    // value other than the two exact strings does nothing in the EMPTY state.
                    when (fuelType) {
                        "Electricity" -> {
                            jarvis.logAnalyticsEvent(ButtonClickEvent("payg/low-balance", "How to reconnect my elec meter"))
                            jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG contextual help", "How to reconnect my elec meter"))
                            showContextualHelp(HelpPageTopic.HowToReconnectElectricity.key, isMultiPage = true)
                        }
                        "Gas" -> {
                            jarvis.logAnalyticsEvent(ButtonClickEvent("payg/low-balance", "How to reconnect my gas meter"))
                            jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG contextual help", "How to reconnect my gas meter"))
                            showContextualHelp(HelpPageTopic.HowToReconnectGas.key, isMultiPage = true)
                        }
                    }
                }
                BalanceState.EMERGENCY_CREDIT -> {
                    jarvis.logAnalyticsEvent(ButtonClickEvent("payg/low-balance", "How emergency credit works"))
                    jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG contextual help", "How emergency credit works"))
                    showContextualHelp(SmartMeterHelpTopic.HowEmergencyCreditWorks.key, isMultiPage = false)
                }
            }
        }
    }

    /**
     * Single-page and multi-page help use different navigation actions and different argument
     * keys, so the key must match the action chosen. For example, (HowToReconnectGas.key, true)
     * puts the key under "multipage contextual help type argument key" and uses
     * goToContextualMultiPageHelpFromManageFuel.
     */
    private fun showContextualHelp(helpType: String, isMultiPage: Boolean) {

        val bundle = Bundle()

        val navResourceId: Int

        if (isMultiPage) {
            bundle.putString("multipage contextual help type argument key", helpType)
            navResourceId = R.id.goToContextualMultiPageHelpFromManageFuel
        } else {
            bundle.putString("contextual help type argument key", helpType)
            navResourceId = R.id.goToContextualHelpFromManageFuel
        }

        this.navigateTo(navResourceId, bundle)
    }

    /**
     * Shared by the edit and set-up destinations. The single-fuel flag is true for any non-empty
     * set: one alert gives true and an empty set gives false. The set travels as a Serializable.
     */
    private fun openLowBalanceAlert(isEditMode: Boolean, alerts: HashSet<LowBalanceAlertDataModel>) {
        val bundle = Bundle().apply {
            putString("fuelType", fuelType)
            putParcelable("adapter view values", adapterViewValues)
            putBoolean("lowBalanceAlertSingleFuel", alerts.size > 0)
            putSerializable("lowBalanceAlertArrayList", alerts)
            putBoolean("lowBalanceAlertEditMode", isEditMode)
        }
        this.navigateTo(R.id.goToLowBalanceAlertFromManageFuel, bundle)
    }

    /**
     * Null or any other string leaves fuelTypeLocal unchanged, which means unassigned on the first
     * call.
     */
    private fun setFuelTypeLocal(type: String?) {
        when (type) {
            "Electricity" -> this.fuelTypeLocal = FuelTypeLocal.ELECTRICITY
            "Gas" -> this.fuelTypeLocal = FuelTypeLocal.GAS
        }
    }

    /**
     * The parameter shadows the field, so the value passed in is the one sent to turnOffAutoTopUp.
     * The message lowercases fuelType, so "Gas" becomes "gas".
     */
    private fun showTurnOffAutoTopUpDialog(fuelTypeLocal: FuelTypeLocal) {

        val blackColor = android.graphics.Color.BLACK
        val blackForegroundColorSpan = ForegroundColorSpan(blackColor)
        // The whole title is spanned black, from index 0 to the full length of the same string
        // resource.
        val blackTitle = SpannableStringBuilder(resources.getString(R.string.payg_turnoff_auto_topup_dialog_title))
        blackTitle.setSpan(blackForegroundColorSpan, 0, resources.getString(R.string.payg_turnoff_auto_topup_dialog_title).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Not cancelable, so only the two buttons can close it, and each one clears the stored
        // reference.
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogThemeWithGreenButtons)
                .setTitle(blackTitle)
                .setMessage(getString(R.string.payg_turnoff_auto_topup_dialog_text, fuelType.toLowerCase(Locale.getDefault())))
                .setCancelable(false)
                .setPositiveButton(R.string.biometric_activate_enable) { _, _ ->
                    dialog?.dismiss()
                    dialog = null
                    // Sends the last adapterViewValues, which may still be null if no balance has
                    // arrived yet.
                    viewModel.inputs.turnOffAutoTopUp(fuelTypeLocal, adapterViewValues)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    dialog?.dismiss()
                    dialog = null
                }
                .create()

        alertDialog.show()
        // Stored after show() so the button handlers can dismiss it through the field.
        this.dialog = alertDialog
    }

    /**
     * Draws the card before live data arrives: isApiError is true, the balances are null, and the
     * balance and emergency states are derived from (null, null). The reference, payment amount,
     * previous balance and update time come from the repository's cached data for the chosen fuel.
     */
    private fun bindPaygFuelView() {

        val args = arguments
        if (args != null) {
            // A missing "fuelType" argument falls back to "Electricity"; with no arguments at all,
            // the field keeps its current value and the screen tracking and toolbar title are
            // skipped.
            fuelType = args.getString("fuelType") ?: "Electricity"

            trackManageFuelScreen(fuelType)

            val manageFuelToolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
            manageFuelToolbar.title = fuelType
        }

        // Every fuel-specific argument uses the gas source when fuelType is "Gas" and the
        // electricity source for any other value.
        requireView().findViewById<PaygFuelView>(R.id.paygBalanceHub).setFuelState(
                isEmergencyFlow = false,
                lastBalance = null,
                fuelType = fuelType,
                isApiError = true,
                currentBalance = null,
                wfResponseTime = "We're updating your balance",
                balanceState = balanceStateProvider.determineBalanceState(null, null),
                fuelActionListener = fuelActionListener,
                jarvis = jarvis,
                hasData = if (fuelType == "Gas") parsePayghubDataModalDataProvider.hasGas(topupRepositoryType.getGasTopUpData()) else parsePayghubDataModalDataProvider.hasElectricity(topupRepositoryType.getElecTopUpData()),
                identifier = if (fuelType == "Gas") parsePayghubDataModalDataProvider.getGasPaymentAmount(topupRepositoryType.getGasTopUpData()) else parsePayghubDataModalDataProvider.getElectricityPaymentAmount(topupRepositoryType.getElecTopUpData()),
                topupRepositoryType = topupRepositoryType,
                previousBalance = if (fuelType == "Gas") topupRepositoryType.previousBalanceGas else topupRepositoryType.previousBalanceElec,
                updateTime = if (fuelType == "Gas" && !topupRepositoryType.previousUpdatedTimeGas.isNullOrEmpty()) dateTimeEvaluator.formatUpdatedTime(topupRepositoryType.previousUpdatedTimeGas)
                else if (fuelType != "Gas" && !topupRepositoryType.previousUpdatedTimeElec.isNullOrEmpty()) dateTimeEvaluator.formatUpdatedTime(topupRepositoryType.previousUpdatedTimeElec)
                else "",
                reference = if (fuelType == "Gas") parsePayghubDataModalDataProvider.getGasReference(topupRepositoryType.getGasTopUpData()) else parsePayghubDataModalDataProvider.getElectricityReference(topupRepositoryType.getElecTopUpData()),
                emergencyState = getEmergencyState(null, null, balanceAndEmergencyStateProvider))

        // Must come after fuelType is read above, because onResume next reads fuelTypeLocal for
        // onFuelTypeSelected.
        setFuelTypeLocal(fuelType)
        setupNavigation()

        // Styles the low balance alert and auto top-up turn-off buttons, the same buttons whose
        // loading state the output listeners drive.
        requireView().findViewById<EdfAnimatedButtonView>(R.id.lbaTurnOffButtonView).setButtonType(
                textRes = R.string.lba_turn_off,
                buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.SECONDARY_BLUE_BORDER_CUSTOM_PROGRESS)
        requireView().findViewById<EdfAnimatedButtonView>(R.id.turnOffAutoTopUpButtonView).setButtonType(
                textRes = R.string.top_up_turn_off,
                buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.TRANSPARENT)
    }

    /**
     * Shown from observeLowBalanceAlertDialog with the amount it emits. Confirm turns off that
     * alert and cancels the dialog; Cancel uses the shared CancelDialogListener. Unlike the auto
     * top-up dialog, tapping outside also closes it.
     */
    private fun showConfirmDialog(alertAmount: String) {

        val blackColor = android.graphics.Color.BLACK
        val blackForegroundColorSpan = ForegroundColorSpan(blackColor)
        val blackTitle = SpannableStringBuilder(resources.getString(R.string.sure_text))
        blackTitle.setSpan(blackForegroundColorSpan, 0, resources.getString(R.string.sure_text).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(blackTitle)
                .setMessage(getString(R.string.low_balance_alert_dialog_message, alertAmount?.toLowerCase(Locale.getDefault())))
                .setCancelable(true)
                .setPositiveButton(R.string.confirm) { dialogInterface, _ ->
                    viewModel.inputs.turnOffLowBalanceAlert(alertAmount)
                    dialogInterface.cancel()
                }
                .setNegativeButton(R.string.cancel, CancelDialogListener).create().show()
    }

    /**
     * Redraws the card with live values for the current fuel, with isApiError false. With null
     * values, which is the error path, the balances are null and the states are derived from
     * nulls. A fuelType that is neither exact string leaves the card as it is.
     */
    private fun updatePaygFuelView(balanceViewValues: BalanceViewValues?) {

        if (fuelType == "Gas") {

            // Gas uses the gas balance, the gas emergency credit and the gas response time, and
            // its state comes from that balance pair.
            requireView().findViewById<PaygFuelView>(R.id.paygBalanceHub).setFuelState(
                    isEmergencyFlow = false,
                    lastBalance = balanceViewValues?.gasEmergencyCreditBalance,
                    fuelType = fuelType,
                    isApiError = false,
                    currentBalance = balanceViewValues?.gasBalance,
                    wfResponseTime = balanceViewValues?.gasWfResponseTime,
                    balanceState = balanceStateProvider.determineBalanceState(balanceViewValues?.gasBalance, balanceViewValues?.gasEmergencyCreditBalance),
                    fuelActionListener = fuelActionListener,
                    jarvis = jarvis,
                    hasData = parsePayghubDataModalDataProvider.hasGas(topupRepositoryType.getGasTopUpData()),
                    identifier = parsePayghubDataModalDataProvider.getGasPaymentAmount(topupRepositoryType.getGasTopUpData()),
                    topupRepositoryType = topupRepositoryType,
                    previousBalance = topupRepositoryType.previousBalanceGas,
                    updateTime = if (!topupRepositoryType.previousUpdatedTimeGas.isNullOrEmpty()) dateTimeEvaluator.formatUpdatedTime(topupRepositoryType.previousUpdatedTimeGas) else "",
                    reference = if (fuelType == "Gas") parsePayghubDataModalDataProvider.getGasReference(topupRepositoryType.getGasTopUpData()) else parsePayghubDataModalDataProvider.getElectricityReference(topupRepositoryType.getElecTopUpData()),
                    emergencyState = getEmergencyState(balanceViewValues?.gasBalance, balanceViewValues?.gasEmergencyCreditBalance, balanceAndEmergencyStateProvider))
        } else if (fuelType == "Electricity") {

            // Same shape as the gas branch, but every value is read from the electricity fields
            // and the electricity top-up data.
            requireView().findViewById<PaygFuelView>(R.id.paygBalanceHub).setFuelState(
                    isEmergencyFlow = false,
                    lastBalance = balanceViewValues?.elecEmergencyCreditBalance,
                    fuelType = fuelType,
                    isApiError = false,
                    currentBalance = balanceViewValues?.elecBalance,
                    wfResponseTime = balanceViewValues?.elecWfResponseTime,
                    balanceState = balanceStateProvider.determineBalanceState(balanceViewValues?.elecBalance, balanceViewValues?.elecEmergencyCreditBalance),
                    fuelActionListener = fuelActionListener,
                    jarvis = jarvis,
                    hasData = parsePayghubDataModalDataProvider.hasElectricity(topupRepositoryType.getElecTopUpData()),
                    identifier = parsePayghubDataModalDataProvider.getElectricityPaymentAmount(topupRepositoryType.getElecTopUpData()),
                    topupRepositoryType = topupRepositoryType,
                    previousBalance = topupRepositoryType.previousBalanceElec,
                    updateTime = if (!topupRepositoryType.previousUpdatedTimeElec.isNullOrEmpty()) dateTimeEvaluator.formatUpdatedTime(topupRepositoryType.previousUpdatedTimeElec) else "",
                    reference = if (fuelType == "Gas") parsePayghubDataModalDataProvider.getGasReference(topupRepositoryType.getGasTopUpData()) else parsePayghubDataModalDataProvider.getElectricityReference(topupRepositoryType.getElecTopUpData()),
                    emergencyState = getEmergencyState(balanceViewValues?.elecBalance, balanceViewValues?.elecEmergencyCreditBalance, balanceAndEmergencyStateProvider))
        }
    }

    /**
     * Null or any unrecognised fuel type is tracked as the generic payg screen.
     */
    private fun trackManageFuelScreen(fuelType: String?) {
        when (fuelType) {
            "Gas" -> trackScreen(ManageFuelScreen.paygGas)
            "Electricity" -> trackScreen(ManageFuelScreen.paygElectricity)
            else -> trackScreen(ManageFuelScreen.payg)
        }
    }

    /**
     * Each tap logs where shown, then either calls a view model input or navigates directly; the
     * results of view model inputs come back through setupOutputListeners.
     */
    private fun setupInputListeners() {

        bindClickAction(requireView().findViewById<LinearLayout>(R.id.topUpHistoryView)) {
            jarvis.logAnalyticsEvent(ButtonClickEvent("payg", "view top-up history"))
            // Logged as viewing the top-up history, but the screen change itself comes from
            // whatever destination the view model emits.
            viewModel.inputs.navigateBack()
        }
        requireView().findViewById<AutoTopUpView>(R.id.autoTopUpView).apply {
            bindClickAction(findViewById<EdfButtonView>(R.id.topUpPrimaryBlueButton)) {
                jarvis.logAnalyticsEvent(ButtonClickEvent("payg", "set up auto top-up"))
                viewModel.inputs.navigateToManageFuelAuto()
            }
            // fuelTypeLocal is read at tap time, so it must already be set by bindPaygFuelView.
            bindClickAction(findViewById<EdfAnimatedButtonView>(R.id.turnOffAutoTopUpButtonView)) {
                jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG", "turn off auto top-up"))
                showTurnOffAutoTopUpDialog(fuelTypeLocal)
            }
            bindClickAction(findViewById<TextView>(R.id.editTopUpButton)) {
                viewModel.inputs.navigateToManageFuel()
            }
            bindClickAction(findViewById<EdfButtonView>(R.id.topUpPrimaryOrangeButton)) {
                jarvis.logAnalyticsEvent(ButtonClickEvent("payg", "Make a one-off payment"))
                // CancelDestination opens the top-up screen through goToTopUpFromManageFuel in
                // navigate; the card's primary button below takes the same route.
                navigate(Destination.CancelDestination)
            }
        }
        requireView().findViewById<LowBalanceAlertModuleView>(R.id.lowBalanceAlertModuleView).apply {
            bindClickAction(findViewById<EdfAnimatedButtonView>(R.id.lbaTurnOffButtonView)) {
                // Logs nothing here; the confirmation appears only when
                // observeLowBalanceAlertDialog emits and calls showConfirmDialog.
                viewModel.inputs.requestLowBalanceAlertDialog(fuelType)
            }
            bindClickAction(findViewById<EdfButtonView>(R.id.lbaSetUpButton)) {
                jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG", "set up low balance alert"))
                viewModel.inputs.navigateToLowBalanceAlertsList()
            }
            bindClickAction(findViewById<TextView>(R.id.lbaEditButton)) {
                jarvis.logAnalyticsEvent(ButtonClickEvent("PAYG", "edit low balance alert"))
                viewModel.inputs.navigateToAutoTopUpEdit()
            }
        }
        requireView().findViewById<PaygFuelView>(R.id.paygBalanceHub).apply {
            bindClickAction(findViewById<EdfButtonView>(R.id.primaryButtonFuelView)) {
                jarvis.logAnalyticsEvent(ButtonClickEvent("payg", "top-up"))
                navigate(Destination.CancelDestination)
            }
        }
    }

    /**
     * Every subscription is added to the base class's subscriptions container.
     */
    private fun setupOutputListeners() {

        // Every Destination from the view model goes through navigate below.
        viewModel.outputs.navigate()
                 .subscribe(::navigate).addTo(subscriptions)

        // The order matters: redraw the card, store the values for later bundles, then ask for the
        // auto top-up status with them. On error, the card is redrawn with null values and nothing
        // is stored.
        viewModel.outputs.observeFuelView()
                .subscribe({
                    updatePaygFuelView(it)
                    this.adapterViewValues = it
                    // Reads fuelTypeLocal, so an emission can only be handled after
                    // bindPaygFuelView has set it.
                    viewModel.fetchAutoTopUpStatus(this.fuelTypeLocal, manageFuelSource, it)
                }, { updatePaygFuelView(null) })
                .addTo(subscriptions)

        viewModel.outputs.observeLbaViewOn()
                .subscribe({
                    // The emitted value is formatted into the "alert on" message.
                    val message = getString(R.string.lba_alert_on_message, it)
                    lowBalanceAlertModuleView.setWidgetState(IndicatorState.ON, message)
                }, { jarvis.logError("Unable to set LBA on view") }).addTo(subscriptions)

        viewModel.outputs.observeLowBalanceError()
                .subscribe({
                    lowBalanceAlertModuleView.setWidgetState(IndicatorState.ERROR)
                }, { jarvis.logError("Unable to set error view") }).addTo(subscriptions)

        // No error handler is supplied here, unlike the LBA on and error streams above.
        viewModel.outputs.observeLbaViewOff()
                .subscribe({
                    lowBalanceAlertModuleView.setWidgetState(IndicatorState.OFF, getString(R.string.lba_get_top_up_reminder_message))
                }).addTo(subscriptions)

        viewModel.outputs.observeLowBalanceAlertDialog()
                .subscribe({
                    showConfirmDialog(it)
                }, { jarvis.logError("Error while opening low balance alert") }).addTo(subscriptions)

        viewModel.outputs.observeAutoTopUpViewOn()
                .subscribe({
                    // Expects cardData to be present; the !! throws when it is null.
                    autoTopUpView.cardData = it.cardData!!
                    autoTopUpView.topUpBalanceByValue = it.autoTopUpAmount
                    autoTopUpView.topUpBalanceDropsToValue = it.lowBalanceThreshold
                    autoTopUpView.setupTopUpView(ToggleState.ON)

                    // The card's manage button is hidden while auto top-up is on or pending and
                    // shown again only when it is off.
                    paygFuelView.setManageButtonVisibility(false)
                }).addTo(subscriptions)

        viewModel.outputs.observeAutoTopUpOff()
                .subscribe({
                    autoTopUpView.setupTopUpView(ToggleState.OFF)

                    paygFuelView.setManageButtonVisibility(true)
                }).addTo(subscriptions)

        viewModel.outputs.observeAutoTopUpPending()
                .subscribe {
                    // Passes the emitted toggle state straight to the widget.
                    autoTopUpView.setupTopUpView(it)

                    paygFuelView.setManageButtonVisibility(false)
                }.addTo(subscriptions)

        viewModel.outputs.observeLbaViewPending()
                .subscribe { lowBalanceAlertModuleView.setWidgetState(it, getString(R.string.lba_has_to_be_over_message)) }
                .addTo(subscriptions)

        // true starts the progress animation and false calls startLoading; the auto top-up button
        // below follows the same mapping.
        viewModel.outputs.observeTurnOffLbaLoading().subscribe {
            if (it)
                lbaTurnOffButton.startProgressAnimation()
            else
                lbaTurnOffButton.startLoading()
        }.addTo(subscriptions)

        viewModel.outputs.observeTurnOffAutoTopUpLoading().subscribe {
            if (it)
                turnOffAutoTopUpButton.startProgressAnimation()
            else
                turnOffAutoTopUpButton.startLoading()
        }.addTo(subscriptions)

        // One error event puts both modules into their API error states together.
        viewModel.outputs.observeAutoTopUpAndLbaError()
                .subscribe {
                    autoTopUpView.setupTopUpView(ToggleState.API_ERROR)
                    lowBalanceAlertModuleView.setWidgetState(IndicatorState.ERROR_API)
                }
                .addTo(subscriptions)
    }

    /**
     * These getters look the view up again on every access, so they work only while the fragment
     * has a view; requireView throws otherwise.
     */
    private val autoTopUpView get() = requireView().findViewById<AutoTopUpView>(R.id.autoTopUpView)
    private val paygFuelView get() = requireView().findViewById<PaygFuelView>(R.id.paygBalanceHub)
    private val lowBalanceAlertModuleView get() = requireView().findViewById<LowBalanceAlertModuleView>(R.id.lowBalanceAlertModuleView)
    private val lbaTurnOffButton get() = requireView().findViewById<EdfAnimatedButtonView>(R.id.lbaTurnOffButtonView)
    private val turnOffAutoTopUpButton get() = requireView().findViewById<EdfAnimatedButtonView>(R.id.turnOffAutoTopUpButtonView)

    /**
     * Passes the balance pair straight to the evaluator; callers pass (null, null) for the
     * placeholder card.
     */
    private fun getEmergencyState(balance: String?, emergencyCredit: String?, evaluator: BalanceAndEmergencyStateProvider) =
            evaluator.determineEmergencyState(balance, emergencyCredit)

    /**
     * Used as an expression, so every Destination subtype must have a branch. Each bundle carries
     * fuelType and the current adapterViewValues, alongside the fields of its destination.
     */
    private fun navigate(destination: Destination) = when (destination) {
            is Destination.ExitDestination -> {
                val bundle = Bundle().apply {
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                }
                this.navigateTo(R.id.goToTopUpHistoryFragmentFromManageFuel, bundle)
            }
            is Destination.AutoTopUpDestination -> {
                val bundle = Bundle().apply {
                    putSerializable("auto topup source", destination.source)
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                    putParcelableArrayList("auto top up amount payment list", destination.adhocAutoTopUps)
                    // True when at least one auto top-up is listed; for example, one entry gives
                    // true and an empty list gives false.
                    putBoolean("auto top up set up single fuel", destination.adhocAutoTopUps.size > 0)
                    putBoolean("is lba on", destination.isLbaOn)
                }
                this.navigateTo(R.id.goToAutoTopUpFromManageFuel, bundle)
            }
            is Destination.CancelDestination -> {
                val bundle = Bundle().apply {
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                }
                this.navigateTo(R.id.goToTopUpFromManageFuel, bundle)
            }
            is Destination.TurnOffAutoTopUpDestination -> {
                val bundle = Bundle().apply {
                    putBoolean("turn off auto-topup confirmation", destination.turnOffConfirmationDataModel.isSuccess)
                    // Strip leading zeros from the threshold, keeping a lone zero
                    if (destination.turnOffConfirmationDataModel.isSuccess)
                        // Example: "005" becomes "5", "000" becomes "0" and "0" stays as it is. On
                        // failure this key is left out of the bundle entirely.
                        putString("lba while turning off auto top up", destination.turnOffConfirmationDataModel.lowBalanceFromResponse.replace(regex =
                        Regex("^0+(?!$)"), replacement = ""))
                    putSerializable("low balance alert data model array", destination.turnOffConfirmationDataModel.adhocLowBalanceAlertList)
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                }
                this.navigateTo(R.id.goToTurnOffAutoTopUpConfirmation, bundle)
            }
            is Destination.EditAutoTopUpDestination -> {
                val bundle = Bundle().apply {
                    putSerializable("auto topup source", destination.source)
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                    putParcelableArrayList("auto top up amount payment list", destination.adhocAutoTopUps)
                    putBoolean("auto top up edit mode", true)
                }
                this.navigateTo(R.id.goToAutoTopUpFromManageFuel, bundle)
            }
            is Destination.EditLowBalanceAlertDestination -> openLowBalanceAlert(isEditMode = true, alerts = destination.adhocLowBalanceAlertList)
            is Destination.LowBalanceAlertDestination -> openLowBalanceAlert(isEditMode = false, alerts = destination.adhocLowBalanceAlertList)
            is Destination.TurnOffLowBalanceAlertDestination -> {
                val bundle = Bundle().apply {
                    putBoolean("turn off low balance alert isSuccess", destination.lowBalanceAlertTurnOffConfirmationDataModel.isSuccess)
                    putString("fuelType", fuelType)
                    putParcelable("adapter view values", adapterViewValues)
                    putBoolean("auto top up set up single fuel", destination.lowBalanceAlertTurnOffConfirmationDataModel.isSingleSetUpForAutoTopUp)
                }
                this.navigateTo(R.id.goToTurnOffConfirmationLowBalanceAlertFromManageFuelFragment, bundle)
            }
        }

    /**
     * Every navigation from this screen goes through the lazily found controller, with bundle and
     * options defaulting to null.
     */
    private fun navigateTo(id: Int, bundle: Bundle? = null, options: NavOptions? = null) = navController.navigate(id, bundle, options)

    /**
     * Found through the activity's content_fragment host on first use, so the fragment must be
     * attached to an activity by then.
     */
    private val navController by lazy { Navigation.findNavController(requireActivity(), R.id.content_fragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, they must carry "manageFuelSource", because the non-null cast
        // fails if the value is absent.
        this.arguments?.let {
            manageFuelSource = it.getSerializable("manageFuelSource") as ManageFuelSource
        }
    }

    /**
     * Runs on every resume. The card binding must come first, because it sets fuelType and
     * fuelTypeLocal before the listeners and onFuelTypeSelected read them.
     */
    override fun onResume() {
        super.onResume()

        bindPaygFuelView()

        setupOutputListeners()
        setupInputListeners()
        viewModel.inputs.onFuelTypeSelected(fuelTypeLocal, manageFuelSource)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than injected, so that it holds this fragment's context.
        intentUtils = IntentLauncher(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
