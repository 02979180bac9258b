/*
 * Builds a "buttonClick" analytics event whose parameters are the button's journey and text.
 */
package com.fenbelix.edf.analytics.event

class ButtonClickEvent2(private val buttonJourney: String, private val buttonText: String) : AnalyticsEvent("buttonClick") {
    override fun getParameters(): Map<String, String> {
        return mapOf("btnJourney" to buttonJourney, "btnText" to buttonText)
    }
}
