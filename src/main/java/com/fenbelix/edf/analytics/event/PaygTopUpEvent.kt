/*
 * Builds the "paygTopUp" event, sending electricity and gas amounts as strings under keys of the
 * same names.
 */
package com.fenbelix.edf.analytics.event

class PaygTopUpEvent(
    private val electricityAmount: String,
    private val gasAmount: String
) : AnalyticsEvent(name = "paygTopUp") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "electricityAmount" to electricityAmount,
            "gasAmount" to gasAmount
        )
}
