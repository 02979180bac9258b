/*
 * Builds the "selectAccount" event from the fuel type, tariff name, business partner id and
 * payment type, each sent under a key of the same name.
 */
package com.fenbelix.edf.analytics.event

class SelectAccountEvent(
    private val fuelType: String,
    private val tariffName: String,
    private val businessPartnerId: String,
    private val paymentType: String
) : AnalyticsEvent(name = "selectAccount") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "fuelType" to fuelType,
            "tariffName" to tariffName,
            "businessPartnerId" to businessPartnerId,
            "paymentType" to paymentType
        )
}
