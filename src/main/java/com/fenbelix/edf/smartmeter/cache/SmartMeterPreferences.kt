/*
 * Hides the smart meter prompt for each premise for six months after it is closed. Closing stores
 * a show-again date and a closed flag. The check needs both the flag and today being before that
 * date.
 */
package com.fenbelix.edf.smartmeter.cache

import android.content.SharedPreferences
import org.joda.time.LocalDate
import org.joda.time.Period
import javax.inject.Inject

class SmartMeterPreferences @Inject constructor(private val sharedPreferences: SharedPreferences) {

  fun setSmartMeterClosed(premiseNumber: String) {
    // Adds six months once; Joda clamps the day when the target month is shorter.
    val showAgainDate = LocalDate.now().withPeriodAdded(Period.months(6), 1)
    sharedPreferences.edit().putString("SMART_METER_SHOW_AGAIN_DATE_KEY" + premiseNumber, showAgainDate.toString()).apply()
    sharedPreferences.edit().putBoolean("SMART_METER_CLOSED_KEY" + premiseNumber, true).apply()
  }

  fun isSmartMeterClosed(premiseNumber: String): Boolean {
    val today = LocalDate.now()
    // Defaults to today, so an unsaved premise still parses.
    val smartMeterShowAgainDate = sharedPreferences.getString("SMART_METER_SHOW_AGAIN_DATE_KEY" + premiseNumber, today.toString())
    val showAgainDate = LocalDate.parse(smartMeterShowAgainDate)
    val boolean = sharedPreferences.getBoolean("SMART_METER_CLOSED_KEY" + premiseNumber, false)

    // The strict isBefore makes the prompt return on the show-again date itself.
    return boolean && today.isBefore(showAgainDate)
  }
}
