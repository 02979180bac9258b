package com.fenbelix.edf.domain.payg.payment.request

/**
 * The message type of a UTRN request, such as "NEW" or "APPLY".
 */
data class Message(
    val type: String
)
