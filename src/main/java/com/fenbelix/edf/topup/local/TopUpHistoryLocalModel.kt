/*
 * Response outcome plus one TopUpLocal per account, in response order.
 */
package com.fenbelix.edf.topup.local

data class TopUpHistoryLocalModel(
    val outcome: String,
    val accounts: List<TopUpLocal>
)
