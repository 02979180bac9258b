/*
 * Builds a "paygAutoTopUpStatus" analytics event reporting the electricity and gas top-up statuses
 * as parameters.
 */
package com.fenbelix.edf.analytics.event

class PaygAutoTopUpStatusEvent(private val electricityStatus: String, private val gasStatus: String) : AnalyticsEvent("paygAutoTopUpStatus") {
    override fun getParameters(): Map<String, String?> = mapOf(
        "electricityStatus" to electricityStatus,
        "gasStatus" to gasStatus
    )
}
