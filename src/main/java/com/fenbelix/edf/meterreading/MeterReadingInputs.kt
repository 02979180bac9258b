package com.fenbelix.edf.meterreading

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.view.dashboard.readings.base.ReadingsInputs

/**
 * View-side callbacks for the meter reading screen on top of the shared readings inputs.
 */
interface MeterReadingInputs : ReadingsInputs {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showContractDetails(contract: FuelUiModel)

    fun showEmptyState()

    fun hideEmptyState()
}
