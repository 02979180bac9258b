/*
 * Closed set of preference screens a row can lead to; navigateTo takes one and navigate() passes
 * it on to the view.
 */
package com.fenbelix.edf.di.payment

sealed class PreferencesDestination {
    object ContactPreferences : PreferencesDestination()
    object BiometricsPreferences : PreferencesDestination()
    object ElectricityContactPreferences : PreferencesDestination()
    object GasContactPreferences : PreferencesDestination()
    object NotificationPreferences : PreferencesDestination()
    object SmartMeterPreferences : PreferencesDestination()
}
