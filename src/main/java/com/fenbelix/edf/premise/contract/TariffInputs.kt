/*
 * User actions from the tariff screen: close it or open the unit rate comparison.
 */
package com.fenbelix.edf.premise.contract

import com.fenbelix.edf.viewmodel.FormInputs

interface TariffInputs : FormInputs {
    fun dismiss()
    fun compareUnitRates()
}
