/*
 * Pairs an outcome string with a ResultBillsHistoryResponse result; neither may be null.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsHistoryResponse(
    val outcome: String,
    val result: ResultBillsHistoryResponse
)
