/*
 * Builds the "notificationTap" event, sending the push message and push destination as two
 * parameters.
 */
package com.fenbelix.edf.analytics.event

class NotificationTapEvent(
    private val pushMessage: String,
    private val pushDestination: String
) : AnalyticsEvent(name = "notificationTap") {

    override fun getParameters(): Map<String, String> =
        mapOf("pushMessage" to pushMessage, "pushDestination" to pushDestination)
}
