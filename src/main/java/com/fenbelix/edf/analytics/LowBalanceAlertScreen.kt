/*
 * One fixed route, /payg/low-balance-alert, reported under the "low_balance_alert" name; the
 * private constructor allows no other instances.
 */
package com.fenbelix.edf.analytics

class LowBalanceAlertScreen private constructor(private val path: String) :
  Screen("low_balance_alert") {
  companion object {
    val paygLowBalanceAlert = LowBalanceAlertScreen("/payg/low-balance-alert")
  }

  override val route: String get() = path
}
