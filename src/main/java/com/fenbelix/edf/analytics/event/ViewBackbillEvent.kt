/*
 * Builds the "viewBackbill" event, sending the bill type as its one parameter.
 */
package com.fenbelix.edf.analytics.event

class ViewBackbillEvent(
    private val billType: String
) : AnalyticsEvent(name = "viewBackbill") {

    override fun getParameters(): Map<String, String> =
        mapOf("billType" to billType)
}
