/*
 * Carries the customer ID, message text, phone number and source address for an SMS request.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class SmsUtrnRequest(
    val customerID: String,
    val message: String,
    val phone: String,
    val sourceAddress: String
)
