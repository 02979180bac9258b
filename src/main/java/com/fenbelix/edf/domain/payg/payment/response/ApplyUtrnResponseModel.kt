/*
 * Pairs an outcome and message string with a transaction that carries only an integer id.
 */
package com.fenbelix.edf.domain.payg.payment.response

data class ApplyUtrnResponseModel(
    val outcome: String,
    val transaction: ApplyUtrnTransactionModel,
    val message: String
)
