/*
 * Builds the "paygErrorEvent" event, sending the failure message and the process under the two
 * keys below.
 */
package com.fenbelix.edf.analytics.event

class PaygErrorEvent(
    private val msg: String,
    private val process: String
) : AnalyticsEvent(name = "paygErrorEvent") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "paymentFailedPayG" to msg,
            "payamentFailedProcess" to process
        )
}
