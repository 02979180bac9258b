/*
 * Top-level read request: TxReadRequest contains TxKPPRead, which contains PaymentTxRead.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class TxReadRequest(
    val txKPPRead: TxKPPRead
)
