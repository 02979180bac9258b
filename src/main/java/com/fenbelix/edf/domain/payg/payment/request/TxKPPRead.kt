/*
 * Wraps one PaymentTxRead under the payment field, nesting it one level deeper.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class TxKPPRead(
    val payment: PaymentTxRead
)
