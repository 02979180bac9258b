package com.fenbelix.edf.data.remote.verifone.request

/**
 * Undoes an executed charge; reason is the gateway's rejection reason code.
 */
data class RevertTransactionRequest(
    val tokenId: String,
    val transactionId: String,
    val reason: Int,
    val processingDb: String
)
