package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffLocalModel

private const val DAY = "DAY"

private const val NIGHT = "NIGHT"

private const val STANDARD = "STD"

private const val END_DATE_INPUT_FORMAT = "yyyy-MM-dd"

/**
 * Compares every element against the last one, so an empty list returns true and a single element
 * list always returns true; equality uses standingCharge's equals.
 */
fun List<ContractsTariffLocalModel>.areAllStandingChargesSame(): Boolean {
    return all { contractsTariff ->
        contractsTariff.standingCharge == last().standingCharge
    }
}

/**
 * Same rule as above for registerUnitRate: empty or single element lists count as all the same.
 */
fun List<ContractsTariffLocalModel>.areAllUnitRatesSame(): Boolean {
    return all { contractsTariff ->
        contractsTariff.registerUnitRate == last().registerUnitRate
    }
}
