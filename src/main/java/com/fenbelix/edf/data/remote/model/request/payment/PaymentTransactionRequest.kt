/*
 * Describes a finished card payment: the agent and channel, the card and its token, the date, time
 * and reference, and the per-account split in accounts.
 */
package com.fenbelix.edf.data.remote.model.request.payment

import com.google.gson.annotations.SerializedName

/**
 * Every scalar, even isTransactionSuccess, is a String, and SerializedName keeps each JSON key
 * fixed if a Kotlin property is renamed.
 */
data class PaymentTransactionRequest(
    @SerializedName("agentId")
    val agentId: String,
    @SerializedName("authCode")
    val authCode: String,
    @SerializedName("cardType")
    val cardType: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("paymentChannel")
    val paymentChannel: String,
    @SerializedName("tokenId")
    val tokenId: String,
    @SerializedName("tokenExpiryDate")
    val tokenExpiryDate: String,
    @SerializedName("transactionDate")
    val transactionDate: String,
    @SerializedName("transactionTime")
    val transactionTime: String,
    @SerializedName("transactionReferenceNumber")
    val transactionReferenceNumber: String,
    @SerializedName("isTransactionSuccess")
    val isTransactionSuccess: String,
    @SerializedName("accounts")
    val accounts: List<AccountPaymentTransactionRequest>
)
