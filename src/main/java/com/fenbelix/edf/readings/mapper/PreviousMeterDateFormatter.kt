package com.fenbelix.edf.readings.mapper

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Formats the previous meter read date with the output date format
 */
class PreviousMeterDateFormatter @Inject constructor(private val outputDateFormat: DateTimeFormatter) {

    fun formatPreviousReadDate(previousMeterReadDate: String): String {
        // Input must be yyyy-MM-dd; Joda's parseDateTime throws IllegalArgumentException on
        // anything else, so callers validate first.
        val parsedDate = DateTimeFormat
            .forPattern("yyyy-MM-dd")
            .parseDateTime(previousMeterReadDate)

        return outputDateFormat.print(parsedDate)
    }
}
