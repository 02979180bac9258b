/*
 * User actions the renewal screen passes to its view model, on top of the shared form inputs.
 */
package com.fenbelix.edf.premise.contract

import com.fenbelix.edf.viewmodel.FormInputs

interface RenewalInputs : FormInputs {
    fun openTariffDetails(contract: String, multiMpan: Boolean)
    fun openChangeTariff(inRenewalWindow: Boolean)
}
