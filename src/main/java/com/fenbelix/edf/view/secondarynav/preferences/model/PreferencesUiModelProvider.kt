/*
 * Builds the fixed preferences menu entries. Each function returns a new PreferencesUiModel that
 * pairs one label string and icon with one PreferencesDestination. Because the model is a data
 * class, two calls to the same function give equal models.
 */
package com.fenbelix.edf.view.secondarynav.preferences.model

import com.edf.mobile.R
import com.fenbelix.edf.di.payment.PreferencesDestination

fun contactPreferences() = PreferencesUiModel(
    textRes = R.string.preferences_contact,
    imageRes = R.drawable.ic_preferences_contact,
    navigationDestination = PreferencesDestination.ContactPreferences
)

fun biometricsPreferences() = PreferencesUiModel(
    textRes = R.string.preferences_biometrics,
    imageRes = R.drawable.ic_preferences_biometrics,
    navigationDestination = PreferencesDestination.BiometricsPreferences
)

/**
 * The electricity and gas entries use the payg string resources and have their own destinations,
 * separate from the general contactPreferences entry.
 */
fun electricityContactPreferences() = PreferencesUiModel(
    textRes = R.string.preferences_payg_electricity_contact,
    imageRes = R.drawable.ic_preferences_electricity,
    navigationDestination = PreferencesDestination.ElectricityContactPreferences
)

fun gasContactPreferences() = PreferencesUiModel(
    textRes = R.string.preferences_payg_gas_contact,
    imageRes = R.drawable.ic_preferences_gas,
    navigationDestination = PreferencesDestination.GasContactPreferences
)

fun notificationPreferences() = PreferencesUiModel(
    textRes = R.string.preferences_notification,
    imageRes = R.drawable.ic_preferences_notification,
    navigationDestination = PreferencesDestination.NotificationPreferences
)

fun smartMeterPreferences() = PreferencesUiModel(
    textRes = R.string.preferences_smart_meter,
    imageRes = R.drawable.ic_preferences_meter,
    navigationDestination = PreferencesDestination.SmartMeterPreferences
)
