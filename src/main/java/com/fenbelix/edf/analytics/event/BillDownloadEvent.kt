/*
 * Builds the "bill download" event, whose one parameter holds the given bill type.
 */
package com.fenbelix.edf.analytics.event

class BillDownloadEvent(
    private val billType: String
) : AnalyticsEvent(name = "bill download") {

    override fun getParameters(): Map<String, String> =
        mapOf("billType" to billType)
}
