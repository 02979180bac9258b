package com.fenbelix.edf.analytics.event

/**
 * What - the fuel type for the request and the request type
 */
class BalanceRequestSentEvent(
    private val fuelType: String?,
    private val requestType: String
) : AnalyticsEvent(name = "balanceRequestSent") {

    /**
     * Only fuelType can be null and dropped; requestType is always sent.
     */
    override fun getParameters(): Map<String, String?> =
        mapOf(
            "fuelType" to fuelType,
            "requestType" to requestType
        )
}
