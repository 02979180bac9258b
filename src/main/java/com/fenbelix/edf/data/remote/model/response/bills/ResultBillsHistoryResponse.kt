/*
 * Bills history result: a customer ID with its per-account history entries.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class ResultBillsHistoryResponse(val customerID: String,
                                      val accounts: List<AccountBillsHistoryResponse>)
