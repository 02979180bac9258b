/*
 * Chooses a greeting string resource from the hour of a date, which defaults to now.
 */
package com.fenbelix.edf.util2

import androidx.annotation.StringRes
import com.edf.mobile.R
import java.util.Calendar
import java.util.Date

@StringRes
fun greetingResId(time: Date = Date()): Int {
    val calendar = Calendar.getInstance().also { it.time = time }
    // The hour is read in the default time zone, so 14:30 gives good_afternoon.
    return when (calendar.get(Calendar.HOUR_OF_DAY)) {
        in 0..11 -> R.string.good_morning
        in 12..17 -> R.string.good_afternoon
        in 18..23 -> R.string.good_evening
        else -> R.string.hello
    }
}
