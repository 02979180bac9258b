/*
 * Carries one account payment transaction as fifteen string fields, each bound by a Gson
 * SerializedName key equal to its property name.
 */
package com.fenbelix.edf.data.remote.model.request.payment

import com.google.gson.annotations.SerializedName

/**
 * Amounts, times and the counter are all strings, so any number or date formatting must happen
 * before construction; since the keys are fixed by annotation, renaming a property leaves the JSON
 * unchanged.
 */
data class AccountPaymentTransactionRequest(
    @SerializedName("account") val account: String,
    @SerializedName("paymentAmount") val paymentAmount: String,
    @SerializedName("contract") val contract: String,
    @SerializedName("cacheId") val cacheId: String,
    @SerializedName("smartPrepayId") val smartPrepayId: String,
    @SerializedName("originSystemReference") val originSystemReference: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("deviceGUID") val deviceGUID: String,
    @SerializedName("paymentTime") val paymentTime: String,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("utrn") val utrn: String,
    @SerializedName("utrnStatus") val utrnStatus: String,
    @SerializedName("utrnCounter") val utrnCounter: String,
    @SerializedName("utrnGeneratedTime") val utrnGeneratedTime: String,
    @SerializedName("utrnAppliedTime") val utrnAppliedTime: String
)
