/*
 * Holds an account response: an outcome string paired with its Result payload.
 */
package com.fenbelix.edf.data.remote.model.response.account

data class AccountsResponse(
    val outcome: String,
    val result: Result
)
