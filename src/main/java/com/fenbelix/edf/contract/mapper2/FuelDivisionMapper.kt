/*
 * Maps a division code to a fuel type. Only "01" gives ELECTRICITY, and any other string, empty
 * included, gives GAS.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import javax.inject.Inject

class FuelDivisionMapper @Inject constructor() {
    fun toFuelType(division: String) = if(division == "01") FuelTypeLocal.ELECTRICITY else FuelTypeLocal.GAS
}
