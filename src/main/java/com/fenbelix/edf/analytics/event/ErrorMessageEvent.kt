package com.fenbelix.edf.analytics.event

/**
 * Sends the error text under "errorMsg" when [isMessage] is set, otherwise under "errorProcess"
 */
class ErrorMessageEvent(
    private val errorDisplayed: String,
    private val isMessage: Boolean
) : AnalyticsEvent(name = "errorDisplayed") {

    /**
     * Only one key is sent, so the other key is never present.
     */
    override fun getParameters(): Map<String, String> =
        mapOf((if (isMessage) "errorMsg" else "errorProcess") to errorDisplayed)
}
