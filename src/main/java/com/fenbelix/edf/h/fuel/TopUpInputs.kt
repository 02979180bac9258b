/*
 * Declares the calls a view makes into the top-up form: changes to the amount text, account
 * lookups by fuel type, and balance values to display.
 */
package com.fenbelix.edf.h.fuel

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.viewmodel.FormInputs

interface TopUpInputs : FormInputs {
    fun onInputChanged(input: String)
    fun emitTopUpAccount(fuelType: FuelType)
    fun addTopUpAccounts(topUpList: ArrayList<Account>, fuelType: FuelType)
    fun setPaymentAmounts(fuelType: FuelType, balanceViewValues: BalanceViewValues?)
}
