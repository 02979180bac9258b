/*
 * Builds the "paymentType" event, sending the message and the process under the "errorMsg" and
 * "errorProcess" keys.
 */
package com.fenbelix.edf.analytics.event

class PaymentTypeEvent(
    private val msg: String,
    private val process: String
) : AnalyticsEvent(name = "paymentType") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "errorMsg" to msg,
            "errorProcess" to process
        )
}
