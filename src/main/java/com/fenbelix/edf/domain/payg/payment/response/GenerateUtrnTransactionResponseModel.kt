/*
 * Holds the transaction id, the UTRN value and a reference, all as non-null strings.
 */
package com.fenbelix.edf.domain.payg.payment.response

data class GenerateUtrnTransactionResponseModel(
    val txid: String,
    val UTRN: String,
    val ref: String
)
