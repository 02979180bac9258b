/*
 * Pairs an outcome and message string with the generated transaction's details.
 */
package com.fenbelix.edf.domain.payg.payment.response

data class GenerateUtrnResponseModel(
    val outcome: String,
    val transaction: GenerateUtrnTransactionResponseModel,
    val message: String
)
