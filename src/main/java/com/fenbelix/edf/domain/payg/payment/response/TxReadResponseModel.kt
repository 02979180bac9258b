/*
 * Pairs an outcome string with the TransactionTxRead it refers to.
 */
package com.fenbelix.edf.domain.payg.payment.response

data class TxReadResponseModel (
    val outcome: String,
    val transaction: TransactionTxRead
)
