/*
 * Declares the calls a view makes into the auto top-up presenter. They cover typed amount and
 * threshold changes, loading existing entries, and the two actions that write those values into
 * the list the view passes in.
 */
package com.fenbelix.edf.autotopup

import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.fuel.FuelType
import java.util.ArrayList

interface AutoTopUpInputs : FormInputs {
    fun onAutoTopUpAmountChanged(autoTopUpAmt: String, balanceViewValues: BalanceViewValues?)
    fun onLowBalanceThresholdChanged(lowBalanceThreshold: String, balanceViewValues: BalanceViewValues?, fuelType: FuelType)
    fun onAutoTopUpsLoaded(autoTopUpList: ArrayList<AdhocAutoTopUp>, fuelType: FuelType, editing: Boolean, twoFuels: Boolean, autoTopupSource: AutoTopUpSource, keepExistingList: Boolean)
    fun onOtherFuelAutoTopUpAdded(autoTopUpList: ArrayList<AdhocAutoTopUp>, fuelType: FuelType, editing: Boolean)
    /**
     * prefilledData defaults to false; in the presenter shown, only the HOME_FRAGMENT prefill
     * passes true.
     */
    fun onConfirmAutoTopUpButtonClicked(autoTopUpList: ArrayList<AdhocAutoTopUp>, fuelType: FuelType, editing: Boolean, prefilledData: Boolean = false)
}
