/*
 * Builds a "paygTopUpStatus" event that holds only the electricity status; GasTopUpStatusEvent
 * sends gas under the same name.
 */
package com.fenbelix.edf.analytics.event

class PaygTopUpStatusEvent(
    private val electricityStatus: String
) : AnalyticsEvent(name = "paygTopUpStatus") {

    override fun getParameters(): Map<String, String> =
        mapOf("electricityStatus" to electricityStatus)
}
