/*
 * Carries what is shown for one contract's tariff, adding the account and holding the green deal
 * flag as a Boolean rather than text.
 */
package com.fenbelix.edf.domain.premise.model.tariff

import com.fenbelix.edf.util.datevalidation.DateValidationResult

/**
 * Not a data class, so there is no generated equals, copy or toString; only multiMpanDetails has a
 * default.
 */
class ContractsTariffUIModel(
    val account: String,
    val contract: String,
    val fuelName: String,
    val contractEndDate: DateValidationResult,
    val tariffDescription: String,
    val division: String,
    val standingCharge: String,
    val meterType: String,
    val unitRate: String,
    val unitRateDay: String,
    val unitRateNight: String,
    val unitRateType: String,
    val isGreenDealFlag: Boolean,
    val meterIds: List<String>?,
    val isComplexMeter: Boolean,
    val multiMpanDetails: List<MultiMpanTariffDetailsUIModel>? = null
)
