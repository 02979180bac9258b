/*
 * Builds a "toggleSwitch" analytics event that carries the preference label and the switch value,
 * both as strings.
 */
package com.fenbelix.edf.analytics

import com.fenbelix.edf.analytics.event.AnalyticsEvent

class ToggleSwitchEvent(
    private val preferenceLabel: String,
    private val switchValue: String
) : AnalyticsEvent("toggleSwitch") {
    override fun getParameters(): Map<String, String> = mapOf(
        "preferenceLabel" to preferenceLabel,
        "switchValue" to switchValue
    )
}
