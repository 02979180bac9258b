/*
 * Holds a payment transaction's card, token, outcome and Account list.
 */
package com.fenbelix.edf.data.remote.model.request.payments

data class PaymentTransactionRequest(
    val cardType: String,
    val paymentChannel: String,
    val tokenId: String,
    val isTransactionSuccess: String,
    val accounts: ArrayList<Account>,
    val agentId: String?,
    val tokenExpiryDate: String? = null,
    val transactionTime: String? = null,
    val transactionReferenceNumber: String? = null,
    val transactionDate: String? = null,
    val authCode: String? = null,
    val cardNumber: String? = null
)
