/*
 * Immutable confirmation request; every field is a required, non-null string.
 */
package com.fenbelix.edf.data.remote.verifone.request

data class ConfirmTransactionRequest(
    val merchantReference: String,
    val transactionId: String,
    val authCode: String,
    val processingDb: String,
    val cvc: String
)
