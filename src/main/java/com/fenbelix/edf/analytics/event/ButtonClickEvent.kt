package com.fenbelix.edf.analytics.event

/**
 * What - a record of the button clicked and the button journey
 */
class ButtonClickEvent(
    private val btnJourney: String,
    private val btnText: String
) : AnalyticsEvent(name = "buttonClick") {

    /**
     * Both values are always sent.
     */
    override fun getParameters(): Map<String, String> =
        mapOf(
            "btnJourney" to btnJourney,
            "btnText" to btnText
        )
}
