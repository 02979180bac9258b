/*
 * Builds the "paygStatus" event, sending the given lba and atu status strings as two parameters.
 */
package com.fenbelix.edf.analytics.event

class PaygStatusEvent(
    private val lbaStatus: String,
    private val atuStatus: String
) : AnalyticsEvent(name = "paygStatus") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "lbaStatus" to lbaStatus,
            "atuStatus" to atuStatus
        )
}
