/*
 * Groups a list of Account values with one customer ID string.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

data class Result(
        val accounts: List<Account>,
        val customerID: String
)
