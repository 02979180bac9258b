/*
 * Request object pairing a Message type with the Payment that a UTRN is generated for.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class GenerateUTRN(
    val message: Message,
    val payment: Payment
)
