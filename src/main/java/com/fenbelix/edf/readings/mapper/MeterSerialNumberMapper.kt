/*
 * Looks up the manufacturer serial number for a fuel from the first matching meter reads detail.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import javax.inject.Inject

/**
 * Maps to the serial number for this fuel
 */
class MeterSerialNumberMapper @Inject constructor(private val meterReadDetailUiMapper: MeterReadsDetailFinder) {

    fun findSerialNumber(contract: Contract, fuelType: FuelType): String {
        // Gives an empty string when no detail matches or its serial is null.
        return meterReadDetailUiMapper.filterByFuel(fuelType, contract).firstOrNull()?.mfgSerialNumber ?: ""
    }
}
