/*
 * Builds a "paygLbaStatus" event with electricity and gas amounts; PaygLbaStatusEvent uses the
 * same name but different keys.
 */
package com.fenbelix.edf.analytics.event

class PaygLbaAmountEvent(
    private val electricityAmount: String,
    private val gasAmount: String
) : AnalyticsEvent(name = "paygLbaStatus") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "electricityAmount" to electricityAmount,
            "gasAmount" to gasAmount
        )
}
