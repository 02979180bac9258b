/*
 * Top-level reply pairing an outcome string with an optional list of account histories.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class TopUpHistoryResponse(
        val outcome: String,
        val accounts: List<TopUp>? = emptyList()
)
