/*
 * Turns timestamps into display strings and decides whether a day is today, before it or after it.
 * The DateTime checks and isTodayString get the current time from the injected DateTimeProvider.
 * formatUpdatedTime, getDateOneYearAgo, getToday and isTodaySeconds read the device clock
 * directly. isTodayString compares its text with the injected formatter's output, so the text must
 * use that formatter's pattern.
 */
package com.fenbelix.edf.datetime

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import javax.inject.Inject

class DateFormatter @Inject constructor(private val timeProvider: DateTimeProvider, private val dateTimeFormatter: DateTimeFormatter) {

    /**
     * Lowercases only the literal AM and PM markers; other locale markers pass through unchanged.
     */
    private fun convertAmPm(timeText: String): String {
        return timeText.replace("AM", "am").replace("PM", "pm")
    }

    /**
     * Picks the parse pattern by the last character. A trailing Z is matched as a literal and read
     * as UTC; otherwise the Z pattern reads a numeric offset such as +0100. A null input fails at
     * the !!, and unparseable text makes parse throw.
     */
    fun formatUpdatedTime(responseTime: String?): String {
        var updatedTimeString: String

        // Check to add Zulu time zone handling
        val dateFormatString =  if (responseTime!!.endsWith("Z", ignoreCase = true)) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        else "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

        val dateFormat = SimpleDateFormat(dateFormatString, Locale.getDefault())
        if (responseTime.endsWith("Z", ignoreCase = true)) dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Parse your date from the response
        val date = dateFormat.parse(responseTime)

        // Get your response date and the current date in Calendar objects
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = date

        val nowCalendar = Calendar.getInstance()

        // For checking if it's yesterday, we have to have an instance where we've subtracted 1 from the current date
        val yesterdayCalendar = Calendar.getInstance()
        // Subtracting a day rolls back across month and year ends, so the check below compares
        // year, month and day.
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1)

        // Formatters for printing the time and the date
        val timeFormatter = SimpleDateFormat("hh:mma", Locale.getDefault())
        val dateFormatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        // Do comparisons and formatting
        if (dateCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                dateCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH) &&
                dateCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)) {
            // For example, a morning time of 9:05 prints as 09:05AM and becomes Updated: 09:05am
            // today.
            updatedTimeString = "Updated: ${convertAmPm(timeFormatter.format(date))} today"

        } else if (dateCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) &&
                dateCalendar.get(Calendar.DAY_OF_MONTH) == yesterdayCalendar.get(Calendar.DAY_OF_MONTH) &&
                dateCalendar.get(Calendar.MONTH) == yesterdayCalendar.get(Calendar.MONTH)) {

            updatedTimeString = "Updated: ${convertAmPm(timeFormatter.format(date) + " yesterday")}"
        } else {
            updatedTimeString = "Updated on: ${dateFormatter.format(date)} at ${convertAmPm(timeFormatter.format(date))}"
        }
        return updatedTimeString
    }

    fun getDateOneYearAgo(): String {
        val dateFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        // Minus a year plus a day gives the day after today's date last year, so the range up to
        // getToday spans one year counting both ends.
        return DateTime.now().minusYears(1).plusDays(1).toString(dateFormatter)
    }

    fun getToday(): String {
        val dateFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
        return DateTime.now().toString(dateFormatter)
    }

    fun isAfterToday(time: DateTime?): Boolean {
        return if (time != null) {
            time.withTimeAtStartOfDay().isAfter(timeProvider.now().withTimeAtStartOfDay())
        } else false
    }

    /**
     * A null time is neither today nor after today, so this returns true for null.
     */
    fun isBeforeToday(time: DateTime?): Boolean {
        return !isToday(time) && !isAfterToday(time)
    }

    fun isTodayString(text: String?): Boolean {
        return when (text != null) {
            true -> text == dateTimeFormatter.print(timeProvider.now())
            false -> false
        }
    }

    fun isToday(time: DateTime?): Boolean {
        return if (time != null) {
            time.withTimeAtStartOfDay().isEqual(timeProvider.now().withTimeAtStartOfDay())
        } else false
    }

    /**
     * DateUtils.isToday judges the day in the device's default time zone.
     */
    fun isTodaySeconds(seconds: Long): Boolean {
        // The argument is scaled to the milliseconds DateUtils expects.
        return DateUtils.isToday(seconds * 1000)
    }
}
