/*
 * Pairs an account string with its bills, defaulting both to empty.
 */
package com.fenbelix.edf.view.dashboard.bills.model

data class AccountBillsHistoryUIModel(
    var account: String = "",
    var billingHistoryDetails: List<Bill> = arrayListOf(),
)
