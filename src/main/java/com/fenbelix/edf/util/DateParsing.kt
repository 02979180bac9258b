/*
 * Extends a Joda DateTimeFormatter to turn a nullable date string into a DateValidationResult,
 * reporting parse failures as InvalidDate instead of throwing them.
 */
package com.fenbelix.edf.util

import com.fenbelix.edf.util.datevalidation.DateValidationResult
import org.joda.time.format.DateTimeFormatter
import java.io.IOException

// Fixed placeholder dates map to their own results before any parsing is tried.
fun DateTimeFormatter.validateAndParseDateTime(date: String?): DateValidationResult =
    when (date) {

        "9999-12-31" -> DateValidationResult.MaxDate

        "2888-01-01" -> DateValidationResult.FarFutureDate

        "0000-00-00" -> DateValidationResult.ZeroDate

        // Null is checked after the literal cases and gives the same result as text that fails to
        // parse.
        null -> DateValidationResult.InvalidDate

        else -> try {
            // parseDateTime throws IllegalArgumentException when the text does not match the
            // formatter, so input such as "abc" ends as InvalidDate.
            val dateTime = parseDateTime(date)
            DateValidationResult.ValidDate(dateTime)
        } catch (e: IllegalArgumentException) {
            DateValidationResult.InvalidDate
        } catch (e: IOException) {
            DateValidationResult.InvalidDate
        }
    }
