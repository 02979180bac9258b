/*
 * Builds the "hpMsg" event from the screen name, screen class and home page value, and sends the
 * last of these under a key that contains spaces.
 */
package com.fenbelix.edf.analytics.event

class HomePageEvent(
    private val screenName: String,
    private val screenClass: String,
    private val homePage: String
) : AnalyticsEvent(name = "hpMsg") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "screenName" to screenName,
            "screenClass" to screenClass,
            "Dynamic Home Page" to homePage
        )
}
