/*
 * Holds one tariff name and end-date result, defaulting to blank and InvalidDate.
 */
package com.fenbelix.edf.domain.premise.model.tariff

import com.fenbelix.edf.util.datevalidation.DateValidationResult

data class MultiMpanTariffDetailsLocalModel(
    val tariffName: String = "",
    val endDate: DateValidationResult = DateValidationResult.InvalidDate
)
