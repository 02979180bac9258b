/*
 * Holds one contract's tariff, rate and meter details as locally kept text, with the contract end
 * date held as a validation result and optional multi-MPAN tariff entries.
 */
package com.fenbelix.edf.domain.premise.model.tariff

import com.fenbelix.edf.util.datevalidation.DateValidationResult

/**
 * Every parameter has a default, so the class can be built empty: strings are blank, the end date
 * is InvalidDate, meterIds is an empty list and multiMpanDetails is null.
 */
data class ContractsTariffLocalModel(
    val contract: String = "",
    val fuelName: String = "",
    val contractEndDate: DateValidationResult = DateValidationResult.InvalidDate,
    val tariffDescription: String = "",
    val tariffType: String? = "",
    val tariffComparisonRate: String = "",
    val standingCharge: String = "",
    val division: String = "",
    val factGroup: String = "",
    val meterType: String = "",
    val isSmartFlag: String = "",
    val registerUnitRate: String = "",
    val registerUnitRateDay: String = "",
    val registerUnitRateNight: String = "",
    val registerType: String = "",
    val isGreenDealFlag: String = "",
    val meterIds: List<String>? = ArrayList(),
    val isComplexMeter: Boolean = false,
    val multiMpanDetails: List<MultiMpanTariffDetailsLocalModel>? = null
)
