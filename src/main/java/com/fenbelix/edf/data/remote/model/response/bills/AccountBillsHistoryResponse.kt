/*
 * One account's bill history; the details list may be null, not just empty.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class AccountBillsHistoryResponse(
    val outcome: String,
    val account: String,
    val billingHistoryDetails: List<BillingHistoryDetails>?
)
