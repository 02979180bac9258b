/*
 * Holds a customer ID together with its list of accounts.
 */
package com.fenbelix.edf.data.remote.model.response.meter

data class Result(
    val accounts: List<Account>,
    val customerID: String
)
