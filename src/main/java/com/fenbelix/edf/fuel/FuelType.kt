/*
 * Fuel types, each with a title string, an icon drawable and a two-digit code.
 */
package com.fenbelix.edf.fuel

import com.edf.mobile.R

enum class FuelType(val titleRes: Int, val iconRes: Int, val code: String) {
    ELECTRICITY(
        R.string.meter_reading_division_electricity,
        R.drawable.ic_meter_electric, "01"
    ),
    GAS(R.string.meter_reading_division_gas, R.drawable.ic_meter_gas, "02"),
}
