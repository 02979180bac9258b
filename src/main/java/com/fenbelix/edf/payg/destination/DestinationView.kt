/*
 * Declares the actions a destination screen can send in, on top of the shared FormInputs. The
 * matching output streams are declared separately in DestinationViewModel, and both interfaces
 * live in this package.
 */
package com.fenbelix.edf.payg.destination

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.viewmodel.FormInputs

interface DestinationView: FormInputs {
    fun navigateToAutoTopUpEdit()
    fun navigateBack()
    fun requestLowBalanceAlertDialog(message: String)
    /**
     * entryPoint records which screen or push started the flow, as one of the TopUpEntryPoint
     * values.
     */
    fun onFuelTypeSelected(
        fuelType: FuelTypeLocal,
        entryPoint: TopUpEntryPoint
    )

    fun navigateToManageFuel()
    /**
     * updatedAutoTopUp is nullable, so implementations must handle a call with only the fuel type.
     */
    fun turnOffAutoTopUp(fuelType: FuelTypeLocal,
                         updatedAutoTopUp: BalanceViewValues?)

    fun navigateToManageFuelAuto()
    fun navigateToLowBalanceAlertsList()
    fun turnOffLowBalanceAlert(alertId: String)
}
