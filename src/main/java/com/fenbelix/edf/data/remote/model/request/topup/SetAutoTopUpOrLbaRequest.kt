/*
 * Bundles a customer ID with per-account changes, each an AccountSetAutoTopUpOrLba.
 */
package com.fenbelix.edf.data.remote.model.request.topup

data class SetAutoTopUpOrLbaRequest(
    val customerID: String,
    val accounts: List<AccountSetAutoTopUpOrLba>
)
