package com.fenbelix.edf.domain.payg.payment.request

/**
 * The payment a new UTRN is generated for.
 */
data class Payment(
    val account: String,
    val amount: String?,
    val channel: String,
    val ref: String,
    val timestamp: String,
    val bpid: String
)
