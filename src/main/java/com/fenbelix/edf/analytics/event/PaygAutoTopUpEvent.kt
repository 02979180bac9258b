/*
 * Builds a "paygAutoTopUp" analytics event with the electricity and gas amounts, passed through as
 * the given strings.
 */
package com.fenbelix.edf.analytics.event

class PaygAutoTopUpEvent(private val electricityAmount: String, private val gasAmount: String) : AnalyticsEvent("paygAutoTopUp") {
    override fun getParameters(): Map<String, String?> {
        return mapOf("electricityAmount" to electricityAmount, "gasAmount" to gasAmount)
    }
}
