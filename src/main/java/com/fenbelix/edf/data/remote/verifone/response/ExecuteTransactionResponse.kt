package com.fenbelix.edf.data.remote.verifone.response

/**
 * The gateway's answer to a charge. success is true only when the charge was authorised; the
 * other fields are needed to confirm or revert it.
 */
data class ExecuteTransactionResponse(
    val success: Boolean,
    val transactionId: String,
    val authCode: String,
    val processingDB: String,
    val cvcResult: String,
    val txnResult: String,
    val date: String
)
