/*
 * Declares the events the manage-payments view sends into its view model: four button clicks, the
 * current amount and lifecycle callbacks, on top of FormInputs.
 */
package com.fenbelix.edf.view.dashboard.bills.payments

import android.app.Activity
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.viewmodel.FormInputs

interface ManagePaymentsViewModelInputs : FormInputs {
    fun onChangePaymentAmountButtonClick()
    fun onChangePaymentDateButtonClick()
    fun onManageCardsButtonClick()
    fun onChangeBankInfoDetailsClick()
    /**
     * The stored value is read only when the amount-change button is clicked.
     */
    fun setCurrentAmount(amount: Float)

    // Lifecycle inputs, implemented by the base view model
    fun onCreate()
    fun onResume()
    fun onScreenChanged(activity: Activity, screen: Screen)
    fun onStart()
    fun onStop()
}
