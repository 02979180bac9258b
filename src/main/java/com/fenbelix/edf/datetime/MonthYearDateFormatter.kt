package com.fenbelix.edf.datetime

import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear
import java.util.Calendar
import java.util.GregorianCalendar
import org.joda.time.DateTime
import javax.inject.Inject

class MonthYearDateFormatter @Inject constructor() {

    private fun getDaysInMonth(monthYear: MonthYear): Int {
        val y = toFullYear(monthYear.year)
        // eg January is represented as 0, although in MonthYear 1 == January
        val m = monthYear.month - 1
        val firstDayOfMonth = 1
        val calendar = GregorianCalendar(y, m, firstDayOfMonth)
        // The day count depends on the year, so February gives 29 for year 24 (2024) and 28 for
        // year 23.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun formatDate(monthYear: MonthYear, dateFormat: DateFormatType, day: Int = 1): String {
        // DateTime year must be in a particular range,
        // MonthYear coming in from Spinners i.e. the payment entry screen has year as 2 digit so need to pad
        val year = toFullYear(monthYear.year)
        // The time is set to midnight, so only the date fields show up in the output.
        val date = DateTime(year, monthYear.month, day, 0, 0)
        return dateFormat.formatter.value.print(date)
    }

    fun formatLastDayOfMonth(monthYear: MonthYear, dateFormat: DateFormatType): String {
        // The result is the last calendar day of the month, for example 30 for month 4.
        return formatDate(monthYear, dateFormat, getDaysInMonth(monthYear))
    }

    private fun toFullYear(year: Int): Int {
        val yearPrefix = 2000
        val fullYearCutoff = 100

        return when {
            // For example, 27 becomes 2027. Values of 100 or more are taken as full years.
            year < fullYearCutoff -> year + yearPrefix // Convert year from MM/YY to MM/YYYY
            else -> year
        }
    }
}
