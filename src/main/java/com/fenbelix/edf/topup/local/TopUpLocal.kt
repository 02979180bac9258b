/*
 * One account and contract with its top-up history entries in response order.
 */
package com.fenbelix.edf.topup.local

data class TopUpLocal(
    val account: String,
    val contract: String,
    val history: List<TopUpHistoryItemLocal>
)
