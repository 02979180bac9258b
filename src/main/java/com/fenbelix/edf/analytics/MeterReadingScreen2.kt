/*
 * Meter-reading routes reported under "meter reading", all nested beneath /meter-reading; only the
 * companion's six constants exist.
 */
package com.fenbelix.edf.analytics

class MeterReadingScreen2 private constructor(private val path: String) : Screen("meter reading") {
  companion object {
    val meterReading = MeterReadingScreen2("/meter-reading")
    /**
     * The gas and electricity entries append the fuel as a final segment under enter-reading,
     * unlike HomeScreen, which folds it into the state segment.
     */
    val enterReading = MeterReadingScreen2("/meter-reading/enter-reading")
    val enterReadingGas = MeterReadingScreen2("/meter-reading/enter-reading/gas")
    val enterReadingElectricity = MeterReadingScreen2("/meter-reading/enter-reading/electricity")
    val reviewReading = MeterReadingScreen2("/meter-reading/review-reading")
    val meterReadingConfirmation = MeterReadingScreen2("/meter-reading/confirmation")
  }

  override val route: String get() = path
}
