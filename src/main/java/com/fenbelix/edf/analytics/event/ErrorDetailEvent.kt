/*
 * Builds an "errorDisplayed" event that carries the error message and the process it came from as
 * two parameters.
 */
package com.fenbelix.edf.analytics.event

class ErrorDetailEvent(
    private val errorMsg: String,
    private val errorProcess: String
) : AnalyticsEvent(name = "errorDisplayed") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "errorMsg" to errorMsg,
            "errorProcess" to errorProcess
        )
}
