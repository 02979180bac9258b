/*
 * Top-level bills result: an outcome string plus per-account histories, empty by default.
 */
package com.fenbelix.edf.view.dashboard.bills.model

data class BillsHistoryUiModel(
    var outcome: String = "",
    var accounts: List<AccountBillsHistoryUIModel> = arrayListOf(),
)
