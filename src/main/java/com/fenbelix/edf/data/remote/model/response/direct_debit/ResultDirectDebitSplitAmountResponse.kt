package com.fenbelix.edf.data.remote.model.response.direct_debit

/**
 * The customer's accounts with the direct debit amount split per contract.
 */
data class ResultDirectDebitSplitAmountResponse(
    val customerID: String,
    val accounts: List<AccountDirectDebitSplitAmountResponse>
)
