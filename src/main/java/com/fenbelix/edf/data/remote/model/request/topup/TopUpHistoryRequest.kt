/*
 * Holds one customer's history query: a start and end date as strings and the account IDs.
 */
package com.fenbelix.edf.data.remote.model.request.topup

data class TopUpHistoryRequest(
    val customerID: String,
    val startDate: String,
    val endDate: String,
    val accounts: List<String>
)
