/*
 * Builds the "clickToCall" event from a phone number and its title, sent as two string parameters.
 */
package com.fenbelix.edf.analytics.event

class ClickToCallEvent(
    private val phoneNumber: String,
    private val phoneTitle: String
) : AnalyticsEvent(name = "clickToCall") {

    override fun getParameters(): Map<String, String> =
        mapOf("phoneNumber" to phoneNumber, "phoneTitle" to phoneTitle)
}
