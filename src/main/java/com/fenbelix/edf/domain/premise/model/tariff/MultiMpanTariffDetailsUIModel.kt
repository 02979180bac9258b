/*
 * Display form of one multi-MPAN entry, with the local model's fields and defaults.
 */
package com.fenbelix.edf.domain.premise.model.tariff

import com.fenbelix.edf.util.datevalidation.DateValidationResult

data class MultiMpanTariffDetailsUIModel(
    val tariffName: String = "",
    val endDate: DateValidationResult = DateValidationResult.InvalidDate
)
