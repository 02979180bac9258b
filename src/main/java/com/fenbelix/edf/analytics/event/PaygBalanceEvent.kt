/*
 * Builds a "paygBalance" analytics event with the electricity and gas balances under short keys.
 */
package com.fenbelix.edf.analytics.event

class PaygBalanceEvent(private val electricity: String, private val gas: String) : AnalyticsEvent("paygBalance") {
    override fun getParameters(): Map<String, String?> {
        return mapOf("electricity" to electricity, "gas" to gas)
    }
}
