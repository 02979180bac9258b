/*
 * Immutable transaction request carrying the token, the amount as a string, CVC and avs fields.
 */
package com.fenbelix.edf.data.remote.verifone.request

data class ExecuteTransactionRequest(
    val merchantReference: String,
    val tokenId: String,
    val amount: String,
    val cvc: String,
    val avsHouse: String,
    val avsPostcode: String
)
