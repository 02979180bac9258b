/*
 * Builds the "toggleSwitch" event for a preference, sending its label with the value before and
 * after the change as three parameters.
 */
package com.fenbelix.edf.analytics.event

class ToggleSwitchEvent(
    private val preferenceLabel: String,
    private val previousValue: String,
    private val newValue: String
) : AnalyticsEvent(name = "toggleSwitch") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "preferenceLabel" to preferenceLabel,
            "previousValue" to previousValue,
            "newValue" to newValue
        )
}
