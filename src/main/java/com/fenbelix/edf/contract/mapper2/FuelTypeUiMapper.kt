/*
 * Converts the local fuel type to the UI FuelType one-to-one. The exhaustive when stops compiling
 * if FuelTypeLocal gains an unmapped value.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.fuel.FuelType
import javax.inject.Inject

class FuelTypeUiMapper @Inject constructor() {
    fun toFuelTypeUi(value: FuelTypeLocal) = when(value) {
        FuelTypeLocal.ELECTRICITY -> FuelType.ELECTRICITY
        FuelTypeLocal.GAS -> FuelType.GAS
    }
}
