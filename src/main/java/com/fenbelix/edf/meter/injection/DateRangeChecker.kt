/*
 * Decides whether today falls inside a date window, comparing whole days only.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.datetime.DateTimeProvider
import org.joda.time.DateTime
import javax.inject.Inject

class DateRangeChecker @Inject constructor(private val dateTimeProvider: DateTimeProvider) {
    /**
     * This is computed once, on first use, and then kept for the life of the instance, so an
     * instance held past midnight still compares against the earlier day.
     */
    private val today by lazy { dateTimeProvider.now().withTimeAtStartOfDay() }

    fun isTodayWithin(
        startDate: DateTime,
        endDate: DateTime
    ): Boolean {

        val windowStart = startDate.withTimeAtStartOfDay()
        val windowEnd = endDate.withTimeAtStartOfDay()

        // Both ends are inclusive and times of day are dropped. For example, a window from 18:00
        // two days ago to 09:00 today gives true.
        return (windowStart.isBefore(today) || windowStart.isEqual(today))
                && (windowEnd.isAfter(today) || windowEnd.isEqual(today))
    }
}
