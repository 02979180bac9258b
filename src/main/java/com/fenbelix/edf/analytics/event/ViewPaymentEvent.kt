package com.fenbelix.edf.analytics.event

/**
 * What - a record of the fuel type and the payment status
 */
class ViewPaymentEvent(
    private val fuelType: String,
    private val paymentStatus: String
) : AnalyticsEvent(name = "viewPayment") {

    /**
     * Both values are always sent.
     */
    override fun getParameters(): Map<String, String> =
        mapOf(
            "fuelType" to fuelType,
            "paymentStatus" to paymentStatus
        )
}
