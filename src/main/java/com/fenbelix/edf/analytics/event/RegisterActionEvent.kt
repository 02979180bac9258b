/*
 * Builds the "registerAction" event, sending the register stage as its one parameter.
 */
package com.fenbelix.edf.analytics.event

class RegisterActionEvent(
    private val registerStage: String
) : AnalyticsEvent(name = "registerAction") {

    override fun getParameters(): Map<String, String> =
        mapOf("registerStage" to registerStage)
}
