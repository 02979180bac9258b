package com.fenbelix.edf.analytics.event

/**
 * What - the error and fuel type for a given error
 */
class BalanceRequestErrorEvent(
    private val fuelType: String?,
    private val errorType: String?
) : AnalyticsEvent(name = "balanceRequestError") {

    /**
     * A null fuel type or error type is dropped from the bundle.
     */
    override fun getParameters(): Map<String, String?> =
        mapOf(
            "fuelType" to fuelType,
            "errorType" to errorType
        )
}
