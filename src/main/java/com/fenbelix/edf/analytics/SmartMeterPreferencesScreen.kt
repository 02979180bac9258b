/*
 * Declares one screen whose route is its class with a leading slash added.
 */
package com.fenbelix.edf.analytics

class SmartMeterPreferencesScreen private constructor(override val route: String) : Screen(screenClass = "smart-meter-preferences") {
    companion object {
        val smartMeterPreferences = SmartMeterPreferencesScreen("/smart-meter-preferences")
    }
}
