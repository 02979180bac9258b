/*
 * Builds a "paygTopUpStatus" event whose one parameter holds the gas status.
 */
package com.fenbelix.edf.analytics.event

class GasTopUpStatusEvent(
    private val gasStatus: String
) : AnalyticsEvent(name = "paygTopUpStatus") {

    override fun getParameters(): Map<String, String> =
        mapOf("gasStatus" to gasStatus)
}
