/*
 * Builds the "loginAction" event; the stage map is built once and returned on each call.
 */
package com.fenbelix.edf.analytics.event

class LoginActionEvent(
    private val loginStage: String
) : AnalyticsEvent(name = "loginAction") {

    private val eventParameters = mapOf("loginStage" to loginStage)

    override fun getParameters(): Map<String, String> = eventParameters
}
