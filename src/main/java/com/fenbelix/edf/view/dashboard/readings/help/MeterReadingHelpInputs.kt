/*
 * Declares the help screen inputs: report which fuels are present, then request the matching
 * pages.
 */
package com.fenbelix.edf.view.dashboard.readings.help

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.viewmodel.FormInputs

interface MeterReadingHelpInputs : FormInputs {
    fun onFuelsLoaded(fuelUiModels: List<FuelUiModel>)
    fun publishHelpPages()
}
