/*
 * Builds the "apiError" analytics event, sending the given type and error text as two string
 * parameters.
 */
package com.fenbelix.edf.analytics.event

class ApiErrorEvent(
    private val apiType: String,
    private val apiError: String
) : AnalyticsEvent(name = "apiError") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "billType" to apiType,
            "apiError" to apiError
        )
}
