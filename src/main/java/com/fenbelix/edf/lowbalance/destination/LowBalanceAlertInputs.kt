/*
 * Declares the form actions of a low balance alert screen: choose an amount, load a fuel's alerts,
 * then apply or save it; the alert set passed in is the shared working list.
 */
package com.fenbelix.edf.lowbalance.destination

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.viewmodel.FormInputs
import java.util.HashSet

interface LowBalanceAlertInputs : FormInputs {

    /**
     * The amount arrives as text and must be numeric, since the presenter parses it with toInt.
     */
    fun selectLowBalanceAmount(lowBalanceSelectedAmount: String, fuelType: FuelType)

    fun loadFuelAlerts(
        fuelType: FuelType,
        lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>,
        fromAddFlow: Boolean,
        isTwoFuels: Boolean,
        usingTheOfflineAccount: Boolean
    )

    fun applyAmountToAlerts(
        lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>,
        fuelType: FuelType,
        hasExistingAlert: Boolean
    )

    fun saveAlertSelection(
        lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>,
        fuelType: FuelType,
        fromEdit: Boolean,
        adapterViewValues: BalanceViewValues
    )

}
