/*
 * Pairs a list of fuel UI models with one meter-presence value.
 */
package com.fenbelix.edf.fuel

data class ReadingsUiModel(
    val fuelUiModels: List<FuelUiModel>,
    val meterReadingGroupType: MeterPresence
)
