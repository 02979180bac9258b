/*
 * Builds the "paymentCard" event, sending the card action as its one parameter.
 */
package com.fenbelix.edf.analytics.event

class PaymentCardEvent(
    private val cardAction: String
) : AnalyticsEvent(name = "paymentCard") {

    override fun getParameters(): Map<String, String> =
        mapOf("cardAction" to cardAction)
}
