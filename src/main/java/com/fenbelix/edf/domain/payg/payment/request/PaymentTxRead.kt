/*
 * Holds a payment channel and an optional reference, which may be null.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class PaymentTxRead(
    val channel: String,
    val ref: String?
)
