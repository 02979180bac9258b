/*
 * Request object that pairs a Message type with a token and the UTRN to apply.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class ApplyUTRN(
    val message: Message,
    val token: String,
    val utrn: String
)
