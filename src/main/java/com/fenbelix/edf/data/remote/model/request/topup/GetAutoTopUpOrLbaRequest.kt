/*
 * Bundles a customer ID with the accounts to query, each an AccountGetTopUpOrLba.
 */
package com.fenbelix.edf.data.remote.model.request.topup

data class GetAutoTopUpOrLbaRequest(
    val customerID: String,
    val accounts: List<AccountGetTopUpOrLba>
)
