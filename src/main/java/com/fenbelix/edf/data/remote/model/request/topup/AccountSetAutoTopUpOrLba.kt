/*
 * Carries the values to set for one account, all held as nullable strings.
 */
package com.fenbelix.edf.data.remote.model.request.topup

/**
 * Every field defaults to null, so a caller fills in only the ones it needs.
 */
data class AccountSetAutoTopUpOrLba(
    val account: String? = null,
    val lowBalanceThreshold: String? = null,
    val hasLowBalanceAlert: String? = null,
    val hasAutoTopUpSet: String? = null,
    val autoTopUpAmount: String? = null,
    val tokenId: String? = null
)
