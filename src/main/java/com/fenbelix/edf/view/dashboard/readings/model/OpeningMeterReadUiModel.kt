/*
 * Gives an account's contract, division and omr window bounds. Every field has a default, so a
 * no-argument instance has blank strings and InvalidDate for both bounds.
 */
package com.fenbelix.edf.view.dashboard.readings.model

import com.fenbelix.edf.util.datevalidation.DateValidationResult

data class OpeningMeterReadUiModel(
        val account: String="",
        val contract: String="",
        val division: String="",
        val omrWindowStartDate: DateValidationResult = DateValidationResult.InvalidDate,
        val omrWindowEndDate: DateValidationResult = DateValidationResult.InvalidDate
)
