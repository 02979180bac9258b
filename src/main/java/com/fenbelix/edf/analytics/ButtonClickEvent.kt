/*
 * Builds a "buttonClick" analytics event. The journey name is sent under the key "btnJourney" and
 * the button text under "btnText".
 */
package com.fenbelix.edf.analytics

import com.fenbelix.edf.analytics.event.AnalyticsEvent

class ButtonClickEvent(
    private val journeyName: String,
    private val btnText: String
) : AnalyticsEvent("buttonClick") {
    override fun getParameters(): Map<String, String> = mapOf(
        "btnJourney" to journeyName,
        "btnText" to btnText
    )
}
