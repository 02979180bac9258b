/*
 * Single /your-meter route, reported to Screen under "your meter".
 */
package com.fenbelix.edf.analytics

class YourMeterScreen private constructor(private val path: String) : Screen("your meter") {
  companion object {
    val yourMeter = YourMeterScreen("/your-meter")
  }

  override val route: String get() = path
}
