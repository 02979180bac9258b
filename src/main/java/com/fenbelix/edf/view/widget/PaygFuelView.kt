/*
 * Drives one fuel's balance card from the hub setters (setElectricityState and setGasState) and
 * from setFuelState for the manage screen. Each stores the listener and calls showBalance, which
 * picks between the current balance, the last known balance and the error line. Each also calls
 * showMessages, which turns the balance and emergency states into optional link lines through
 * showLink. The hub path adds the payment-done line, and the manage path adds the identifier and
 * reference lines. Every tap handler reads the shared listener field when it fires, so all links
 * follow whichever listener was set last.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.h.c0.payghub.BalanceEmergencyState
import com.fenbelix.edf.h.c0.payghub.BalanceState
import com.fenbelix.edf.h.c0.payghub.FuelActionListener
import com.fenbelix.edf.util2.toVisibility

/**
 * The balance card of one pay-as-you-go fuel, used as a row of the hub and on the manage fuel
 * screen. It shows the balance (or, when the meter could not be read, the last known one), the
 * emergency credit and the help links for the balance and emergency states; taps on the links go
 * to the [FuelActionListener].
 */
class PaygFuelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setCallBack and by each state setter. Handlers read it at tap time, so a later setter
     * redirects links that are already installed.
     */
    private var listener: FuelActionListener? = null

    private val title: TextView
    private val progress: ProgressBar
    private val balanceText: TextView
    private val updatedText: TextView
    private val emergencyCreditText: TextView
    private val identifierText: TextView
    private val referenceText: TextView
    private val errorView: EdfErrorView
    private val balanceMessage: TextView
    private val emergencyMessage: TextView
    private val paymentDoneText: TextView
    private val gasTopUpTimeLink: TextView
    private val primaryButton: EdfButtonView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payg_fuel, this, true)
        orientation = VERTICAL
        title = findViewById(R.id.paygFuelTitle)
        progress = findViewById(R.id.paygFuelProgress)
        balanceText = findViewById(R.id.paygFuelBalance)
        updatedText = findViewById(R.id.paygFuelUpdatedTime)
        emergencyCreditText = findViewById(R.id.paygFuelEmergencyCredit)
        identifierText = findViewById(R.id.paygFuelIdentifier)
        referenceText = findViewById(R.id.paygFuelReference)
        errorView = findViewById(R.id.paygFuelErrorView)
        balanceMessage = findViewById(R.id.paygFuelBalanceMessage)
        emergencyMessage = findViewById(R.id.paygFuelEmergencyMessage)
        paymentDoneText = findViewById(R.id.paygFuelPaymentDone)
        gasTopUpTimeLink = findViewById(R.id.paygFuelGasTopUpTime)
        primaryButton = findViewById(R.id.primaryButtonFuelView)
        // Installed once here. Whether the link is visible is decided later in showBalance, from
        // the fuel name.
        gasTopUpTimeLink.setOnClickListener { listener?.whyGasTopUpTakesTime() }
    }

    fun setCallBack(fuelActionListener: FuelActionListener) {
        listener = fuelActionListener
    }

    /**
     * Hub row for electricity. A missing [previousBalance] falls back to the one the repository
     * keeps.
     */
    fun setElectricityState(
        balance: String?, creditBalance: String?, isLoading: Boolean, updatedAt: String?,
        balanceState: BalanceState, fuelActionListener: FuelActionListener, errorTimeout: Boolean?,
        jarvis: AppLogger, isPaymentDone: Boolean, utrn: String?, amount: String?,
        emergencyState: BalanceEmergencyState, topupRepositoryType: TopupRepositoryType,
        previousUpdateTime: String?, previousBalance: String?
    ) {
        // A null errorTimeout counts as no error. Previous values passed in win over those the
        // repository keeps: a previousBalance of "4.20" is used as given, and null falls back to
        // previousBalanceElec.
        listener = fuelActionListener
        showHubState(ELECTRICITY, balance, creditBalance, isLoading, updatedAt, balanceState, errorTimeout == true, jarvis,
            isPaymentDone, utrn, amount, emergencyState,
            previousBalance ?: topupRepositoryType.previousBalanceElec,
            previousUpdateTime ?: topupRepositoryType.previousUpdatedTimeElec)
    }

    /**
     * Hub row for gas; note that the previous balance comes before the previous update time here.
     */
    fun setGasState(
        balance: String?, creditBalance: String?, isLoading: Boolean, updatedAt: String?,
        balanceState: BalanceState, fuelActionListener: FuelActionListener, errorTimeout: Boolean?,
        jarvis: AppLogger, isPaymentDone: Boolean, utrn: String?, amount: String?,
        emergencyState: BalanceEmergencyState, topupRepositoryType: TopupRepositoryType,
        previousBalance: String?, previousUpdateTime: String?
    ) {
        listener = fuelActionListener
        // Same as the electricity path but with the repository's gas values. Both paths still hand
        // balance before time to showHubState, even though the two signatures order those
        // parameters differently.
        showHubState(GAS, balance, creditBalance, isLoading, updatedAt, balanceState, errorTimeout == true, jarvis,
            isPaymentDone, utrn, amount, emergencyState,
            previousBalance ?: topupRepositoryType.previousBalanceGas,
            previousUpdateTime ?: topupRepositoryType.previousUpdatedTimeGas)
    }

    /**
     * The card's button opens the fuel's manage screen through the listener.
     */
    fun setManageButtonListener(fuelType: FuelType) {
        // The label and the listener call change together. Visibility is left to
        // setManageButtonVisibility.
        when (fuelType) {
            FuelType.ELECTRICITY -> {
                primaryButton.setText(R.string.payg_fuel_manage_electricity)
                primaryButton.setOnClickListener { listener?.manageElectricity() }
            }
            FuelType.GAS -> {
                primaryButton.setText(R.string.payg_fuel_manage_gas)
                primaryButton.setOnClickListener { listener?.manageGas() }
            }
        }
    }

    fun setManageButtonVisibility(isVisible: Boolean) {
        primaryButton.visibility = isVisible.toVisibility()
    }

    /**
     * Manage fuel card. [lastBalance] is the emergency credit; [wfResponseTime] is shown with a
     * current balance, or as the error line when [isApiError] is set. The meter [identifier] and
     * payment [reference] are shown only when [hasData].
     */
    fun setFuelState(
        isEmergencyFlow: Boolean, lastBalance: String?, fuelType: String, isApiError: Boolean,
        currentBalance: String?, wfResponseTime: String?, balanceState: BalanceState,
        fuelActionListener: FuelActionListener, jarvis: AppLogger, hasData: Boolean, identifier: String?,
        topupRepositoryType: TopupRepositoryType, previousBalance: String?, updateTime: String,
        reference: String?, emergencyState: BalanceEmergencyState
    ) {
        listener = fuelActionListener
        // The repository fallback is chosen by comparing fuelType with GAS, so any other text gets
        // the electricity value. updateTime has no fallback.
        val lastKnownBalance = previousBalance
            ?: if (fuelType == GAS) topupRepositoryType.previousBalanceGas else topupRepositoryType.previousBalanceElec
        // lastBalance is passed in the emergency credit slot and loading is fixed to false, so
        // this card never shows the spinner. wfResponseTime serves both as the current update time
        // and, in showBalance, as the error text.
        showBalance(fuelType, currentBalance, lastBalance, false, wfResponseTime, isApiError, jarvis, lastKnownBalance, updateTime)
        showMessages(fuelType, balanceState, emergencyState, isEmergencyFlow)
        // When hasData is false, both lines hide whatever identifier and reference hold.
        showLine(identifierText, if (hasData) identifier else null, R.string.payg_fuel_identifier)
        showLine(referenceText, if (hasData) reference else null, R.string.payg_fuel_reference)
    }

    private fun showHubState(
        fuelType: String, balance: String?, creditBalance: String?, isLoading: Boolean, updatedAt: String?,
        balanceState: BalanceState, isError: Boolean, jarvis: AppLogger, isPaymentDone: Boolean, utrn: String?,
        amount: String?, emergencyState: BalanceEmergencyState, previousBalance: String?, previousUpdateTime: String?
    ) {
        // Here isError comes from the hub's errorTimeout flag.
        showBalance(fuelType, balance, creditBalance, isLoading, updatedAt, isError, jarvis, previousBalance, previousUpdateTime)
        // The hub offers the emergency credit help rather than the UTRN top-up help.
        showMessages(fuelType, balanceState, emergencyState, isEmergencyFlow = true)
        // Needs both the flag and a non-blank UTRN. A null amount becomes empty text, which money
        // logs as not a number and returns as empty.
        val hasPayment = isPaymentDone && !utrn.isNullOrBlank()
        paymentDoneText.visibility = hasPayment.toVisibility()
        if (hasPayment) {
            paymentDoneText.text = context.getString(R.string.payg_fuel_payment_done, money(amount.orEmpty(), jarvis), utrn)
        }
    }

    /**
     * Without a current balance, or on an error, the last known balance and its time stand in for
     * it, when there is one.
     */
    private fun showBalance(
        fuelType: String, balance: String?, creditBalance: String?, isLoading: Boolean, updatedAt: String?,
        isError: Boolean, jarvis: AppLogger, previousBalance: String?, previousUpdateTime: String?
    ) {
        // The title shows the fuel name itself, for example "Gas".
        title.text = fuelType
        progress.visibility = isLoading.toVisibility()
        gasTopUpTimeLink.visibility = (fuelType == GAS).toVisibility()

        // Example: with no error and balance "12.5", hasBalance is true. With an error, or a blank
        // balance, and previousBalance "3", hasPrevious is true and the previous-balance text is
        // shown. With neither, the text is null and the line hides.
        val hasBalance = !isError && !balance.isNullOrBlank()
        val hasPrevious = !hasBalance && !previousBalance.isNullOrBlank()
        balanceText.text = when {
            hasBalance -> money(balance!!, jarvis)
            hasPrevious -> context.getString(R.string.payg_fuel_previous_balance, money(previousBalance!!, jarvis))
            else -> null
        }
        // While loading, the balance and its time stay hidden even when they are known.
        balanceText.visibility = (!isLoading && (hasBalance || hasPrevious)).toVisibility()
        // The time goes with whichever balance is shown: updatedAt with the current one,
        // previousUpdateTime with the last known one.
        val time = if (hasBalance) updatedAt else previousUpdateTime
        updatedText.text = time
        updatedText.visibility = (!isLoading && (hasBalance || hasPrevious) && !time.isNullOrBlank()).toVisibility()

        // Without a current balance, a non-blank updatedAt becomes the error message; otherwise
        // the generic unavailable text is used. The line is shown only on an error that is not
        // loading, so with no error and no balance it stays hidden.
        errorView.text = if (!hasBalance && !updatedAt.isNullOrBlank()) updatedAt
        else context.getString(R.string.payg_fuel_balance_unavailable)
        errorView.visibility = (!isLoading && isError).toVisibility()

        // Emergency credit appears only beside a current balance, never beside the last known one.
        val showCredit = hasBalance && !isLoading && !creditBalance.isNullOrBlank()
        emergencyCreditText.visibility = showCredit.toVisibility()
        if (showCredit) {
            emergencyCreditText.text = context.getString(R.string.payg_fuel_emergency_credit, money(creditBalance!!, jarvis))
        }
    }

    private fun showMessages(fuelType: String, balanceState: BalanceState, emergencyState: BalanceEmergencyState, isEmergencyFlow: Boolean) {
        // Each link hides when its state maps to no string. A tap passes the state captured now,
        // together with the fuel name.
        showLink(balanceMessage, balanceMessageRes(balanceState)) { listener?.onBalanceState(balanceState, fuelType) }
        showLink(emergencyMessage, emergencyMessageRes(emergencyState)) {
            listener?.onEmergencyState(emergencyState, fuelType, isEmergencyFlow)
        }
    }

    @StringRes
    private fun balanceMessageRes(state: BalanceState): Int? = when (state) {
        BalanceState.LOW, BalanceState.CRITICAL -> R.string.payg_fuel_low_balance
        BalanceState.EMPTY -> R.string.payg_fuel_empty_balance
        BalanceState.EMERGENCY_CREDIT -> R.string.how_emergency_credit_works_title
        BalanceState.BALANCE_NULL -> R.string.why_cant_see_latest_balance_title
        BalanceState.UNKNOWN -> R.string.how_to_activate_emergency_credit_title
        else -> null
    }

    @StringRes
    private fun emergencyMessageRes(state: BalanceEmergencyState): Int? = when (state) {
        // Any emergency state other than these two hides the emergency link.
        BalanceEmergencyState.BALANCE_BELOW_ONE -> R.string.payg_fuel_emergency_low
        BalanceEmergencyState.EMERGENCY_CREDIT -> R.string.payg_fuel_emergency_in_use
        else -> null
    }

    /**
     * Clearing the listener when the link hides keeps a reused view from carrying a handler from
     * an earlier state.
     */
    private fun showLink(view: TextView, @StringRes textRes: Int?, onClick: () -> Unit) {
        view.visibility = (textRes != null).toVisibility()
        if (textRes != null) {
            view.setText(textRes)
            view.setOnClickListener { onClick() }
        } else {
            view.setOnClickListener(null)
        }
    }

    private fun showLine(view: TextView, value: String?, @StringRes formatRes: Int) {
        // The text is only replaced when the line is shown, so a hidden line keeps its old text.
        view.visibility = (!value.isNullOrBlank()).toVisibility()
        if (!value.isNullOrBlank()) view.text = context.getString(formatRes, value)
    }

    /**
     * Formats an amount in pounds; text that is not a number is logged and shown as it came.
     */
    private fun money(amount: String, jarvis: AppLogger): String {
        // Parsed as a Double, so "12.5" becomes 12.5 and is passed to account_balance_format. Text
        // such as "" or "£5" fails to parse, is logged, and is returned unchanged.
        val value = amount.toDoubleOrNull()
        if (value == null) {
            jarvis.logLocalError("PaygFuelView: amount is not a number: $amount")
            return amount
        }
        return context.getString(R.string.account_balance_format, value)
    }

    private companion object {
        // The fuel names the listeners compare against.
        const val ELECTRICITY = "Electricity"
        /**
         * GAS also switches on the gas top-up time link in showBalance and selects the gas
         * fallback balance in setFuelState.
         */
        const val GAS = "Gas"
    }
}
