/*
 * Describes one contract in an account's tariff data: its fuel, end date, tariff wording, rates,
 * charges and meter details.
 */
package com.fenbelix.edf.data.remote.model.response.tariff

/**
 * Rates, charges and the smart and green deal flags are plain strings, and most fields may be
 * null.
 */
class ContractsTariffResponse(
        val contract: String,
        val fuelName: String?,
        val contractEndDate: String,
        val tariffDescription: String,
        val tariffType: String?,
        val tariffComparisonRate: String?,
        val standingCharge: String?,
        val division: String?,
        val factGroup: String?,
        val meterType: String?,
        val isSmartFlag: String?,
        val registerUnitRate: String?,
        val registerType: String?,
        val isGreenDealFlag: String?
)
