/*
 * Builds the "clickScroll" event, sending the clicked value under a key of the same name.
 */
package com.fenbelix.edf.analytics.event

class ClickScrollEvent(
    private val clicked: String
) : AnalyticsEvent(name = "clickScroll") {

    override fun getParameters(): Map<String, String> =
        mapOf("clickScroll" to clicked)
}
