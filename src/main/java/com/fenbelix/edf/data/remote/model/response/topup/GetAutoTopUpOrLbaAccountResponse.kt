/*
 * Holds one account's auto top-up and low-balance alert settings, plus its contract, division and
 * emergency-credit alert flag, with every value a non-null string.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class GetAutoTopUpOrLbaAccountResponse(
    val account: String,
    val contract: String,
    val division: String,
    val lowBalanceThreshold: String,
    val hasLowBalanceAlert: String,
    val hasEmergencyCreditAlert: String,
    val hasAutoTopUpSet: String,
    val autoTopUpAmount: String,
    val nonDisconnecProfile: String,
    val minTopUpAmount: String,
    val maxTopUpAmount: String,
    val ValidFromDate: String,
    val ValidToDate: String
)
