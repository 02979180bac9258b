/*
 * Builds a new Joda-Time formatter for dates in yyyy-MM-dd form on each call.
 */
package com.fenbelix.edf.di

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateFormatProvider {

    fun createDateFormatter(): DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
}
