/*
 * Builds an "errorDisplayed" event, with the message under the "cardAction" key and the process
 * under "errorProcess".
 */
package com.fenbelix.edf.analytics.event

class ErrorDisplayedEvent(
    private val errorMsg: String,
    private val errorProcess: String
) : AnalyticsEvent(name = "errorDisplayed") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "cardAction" to errorMsg,
            "errorProcess" to errorProcess
        )
}
