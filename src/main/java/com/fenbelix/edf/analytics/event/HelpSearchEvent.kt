/*
 * Builds the "helpSearch" event, sending the given valid-results text under "helpValidResults".
 */
package com.fenbelix.edf.analytics.event

class HelpSearchEvent(
    private val helpValidResults: String
) : AnalyticsEvent(name = "helpSearch") {

    override fun getParameters(): Map<String, String> =
        mapOf("helpValidResults" to helpValidResults)
}
