/*
 * Builds the "loginError" event, with the description under "loginErrorReason" in a map built once
 * at construction.
 */
package com.fenbelix.edf.analytics.event

class LoginErrorEvent(
    private val errorDescription: String
) : AnalyticsEvent(name = "loginError") {

    private val eventParameters = mapOf("loginErrorReason" to errorDescription)

    override fun getParameters(): Map<String, String> = eventParameters
}
