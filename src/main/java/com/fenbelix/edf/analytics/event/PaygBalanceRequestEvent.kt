/*
 * Builds the "paygBalanceRequest" event; either argument may be null, and toBundle then leaves out
 * that key.
 */
package com.fenbelix.edf.analytics.event

class PaygBalanceRequestEvent(
    private val fuelType: String?,
    private val resultType: String?
) : AnalyticsEvent(name = "paygBalanceRequest") {

    override fun getParameters(): Map<String, String?> =
        mapOf(
            "fuelType" to fuelType,
            "resultType" to resultType
        )
}
