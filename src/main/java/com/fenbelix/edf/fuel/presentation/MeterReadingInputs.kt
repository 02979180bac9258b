/*
 * Declares the two calls a screen makes into the meter-reading presenter: resolving a contract
 * from a fuel model, and starting a reading for a contract.
 */
package com.fenbelix.edf.fuel.presentation

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpInputs

interface MeterReadingInputs : MeterReadingHelpInputs {

    fun loadContract(fuelUiModel: FuelUiModel)
    fun startMeterReading(contract: Contract?, meterType: String, pendingReads: PendingReads?)
}
