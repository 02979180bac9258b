/*
 * Selects a contract's meter reads details for one fuel by comparing division with the labels
 * FuelToContractMapper writes, keeping their order.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterReadsDetailUiModel
import javax.inject.Inject

class MeterReadsDetailFinder @Inject constructor() {

    fun filterByFuel(
        fuelType: FuelType,
        contract: Contract
    ): List<MeterReadsDetailUiModel> {
        // A division that differs in any way, including case, is dropped, which can give an empty
        // list.
        return when (fuelType) {

            FuelType.ELECTRICITY ->
                contract.meterReadsDetails.filter { it.division == "Electricity" }

            FuelType.GAS ->
                contract.meterReadsDetails.filter { it.division == "Gas" }
        }
    }
}
