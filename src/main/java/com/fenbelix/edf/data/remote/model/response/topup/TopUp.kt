/*
 * Groups a list of top-up history entries under one account and contract pair.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class TopUp(
        val account: String,
        val contract: String,
        val history: List<TopUpHistoryItem>
)
