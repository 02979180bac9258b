/*
 * Holds an account's low-balance alert and auto top-up settings, with every value kept as a
 * string.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class AutoTopUpOrLbaResponse(
    val account: String,
    val lowBalanceThreshold: String,
    val hasLowBalanceAlert: String,
    val hasAutoTopUpSet: String? = " ",
    val autoTopUpAmount: String,
    val minTopUpAmount: String,
    val maxTopUpAmount: String,
    val ValidFromDate: String,
    val ValidToDate: String
)
