/*
 * Builds a "paygLbaStatus" event with electricity and gas status strings; PaygLbaAmountEvent
 * shares this name but sends amounts.
 */
package com.fenbelix.edf.analytics.event

class PaygLbaStatusEvent(
    private val electricityStatus: String,
    private val gasStatus: String
) : AnalyticsEvent(name = "paygLbaStatus") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "electricityStatus" to electricityStatus,
            "gasStatus" to gasStatus
        )
}
