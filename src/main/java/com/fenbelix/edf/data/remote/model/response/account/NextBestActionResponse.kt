/*
 * Pairs a string outcome with the NbaResult that carries the accounts.
 */
package com.fenbelix.edf.data.remote.model.response.account

data class NextBestActionResponse(
    val outcome: String,
    val result: NbaResult
)
