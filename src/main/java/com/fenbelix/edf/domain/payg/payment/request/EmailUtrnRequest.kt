package com.fenbelix.edf.domain.payg.payment.request

/**
 * The payment confirmation e-mail, sent from a template filled with the place holders.
 */
data class EmailUtrnRequest(
    val customerID: String,
    val recipient: Recipient,
    val sender: String,
    val cc: List<String>,
    val template: Template,
    val category: String
)
