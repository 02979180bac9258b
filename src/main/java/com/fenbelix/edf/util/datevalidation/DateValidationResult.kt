/*
 * Defines the closed set of date validation outcomes; only ValidDate carries a parsed DateTime,
 * and the other four are singletons.
 */
package com.fenbelix.edf.util.datevalidation

import org.joda.time.DateTime

sealed class DateValidationResult {

    data class ValidDate(val dateTime: DateTime) : DateValidationResult()

    object ZeroDate : DateValidationResult()

    object MaxDate : DateValidationResult()

    object FarFutureDate : DateValidationResult()

    object InvalidDate : DateValidationResult()
}
