/*
 * Builds the same "buttonClick" event as ButtonClickEvent2, but the constructor takes the button
 * text before the journey.
 */
package com.fenbelix.edf.analytics.event

class ButtonClickTextFirstEvent(private val btnText: String, private val btnJourney: String) : AnalyticsEvent("buttonClick") {
    override fun getParameters(): Map<String, String> {
        return mapOf("btnJourney" to btnJourney, "btnText" to btnText)
    }
}
