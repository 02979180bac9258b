/*
 * Pairs an outcome string with a ResultGetAutoTopUpOrLbaResponse result.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class GetAutoTopUpOrLbaResponse(
    val outcome: String,
    val result: ResultGetAutoTopUpOrLbaResponse
)
