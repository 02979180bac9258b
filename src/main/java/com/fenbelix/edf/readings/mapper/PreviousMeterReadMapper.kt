package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import javax.inject.Inject

/**
 * Maps to the previous meter reading values
 */
class PreviousMeterReadMapper @Inject constructor(private val meterReadDetailUiFinder: MeterReadsDetailFinder) {

    /**
     * Gets a list of the previous reading values, ensuring no null entries
     */
    fun listPreviousReadings(contract: Contract, fuelType: FuelType) =
        meterReadDetailUiFinder.filterByFuel(fuelType, contract).map { reading ->
            reading.previousMeterReadValue ?: "0"
        }
}
