/*
 * Fills one fuel row of the top-up confirmation. The electricity and gas entry points differ only
 * in the title string they hand to showConfirmation. showConfirmation sets every text and
 * visibility of the row in one pass, so a row can be filled again with new values without
 * leftovers. The tap handler of the error line is set apart through setupErrorViewOnClickCallback,
 * and showConfirmation leaves it in place.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.edf.mobile.R
import com.fenbelix.edf.util2.toVisibility

/**
 * One fuel of the top-up confirmation: the fuel, the amount and, once the top-up went through,
 * its UTRN; a failed top-up shows the error line instead of the UTRN.
 */
class PaygConfirmationFuelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Found once in init from the inflated layout, so view_payg_confirmation_fuel must hold all
     * four ids.
     */
    private val fuelTitle: TextView
    private val amountText: TextView
    private val utrnText: TextView
    private val errorView: EdfErrorView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payg_confirmation_fuel, this, true)
        orientation = VERTICAL
        fuelTitle = findViewById(R.id.confirmationFuelTitle)
        amountText = findViewById(R.id.confirmationFuelAmount)
        utrnText = findViewById(R.id.confirmationFuelUtrn)
        errorView = findViewById(R.id.confirmationFuelErrorView)
    }

    fun showElectricityConfirmation(amount: String, isSuccess: Boolean, utrn: String?) {
        showConfirmation(R.string.meter_reading_division_electricity, amount, isSuccess, utrn)
    }

    fun showGasConfirmation(amount: String, isSuccess: Boolean, utrn: String?) {
        showConfirmation(R.string.meter_reading_division_gas, amount, isSuccess, utrn)
    }

    /**
     * Replaces any earlier click listener on the error line. Filling the row again does not clear
     * it.
     */
    fun setupErrorViewOnClickCallback(callback: () -> Unit) {
        errorView.setOnClickListener { callback() }
    }

    private fun showConfirmation(@StringRes fuelRes: Int, amount: String, isSuccess: Boolean, utrn: String?) {
        fuelTitle.setText(fuelRes)
        amountText.text = context.getString(R.string.payg_confirmation_fuel_amount, amount)
        // A null utrn is formatted as empty text, so the string is built even when the line stays
        // hidden.
        utrnText.text = context.getString(R.string.payg_confirmation_fuel_utrn, utrn.orEmpty())
        // The UTRN line needs both success and a code. A success with a null or empty utrn shows
        // neither the UTRN nor the error line, because the error line depends only on isSuccess.
        utrnText.visibility = (isSuccess && !utrn.isNullOrEmpty()).toVisibility()
        // The error text is set on every call, and only its visibility follows isSuccess.
        errorView.setText(R.string.payg_confirmation_fuel_error)
        errorView.visibility = (!isSuccess).toVisibility()
    }
}
