/*
 * One bill's dates, amounts and optional invoice link, all with defaults.
 */
package com.fenbelix.edf.view.dashboard.bills.model

data class Bill(
    var billDate: String = "",
    var dueDate: String = "",
    var accountBalanceAmount: Float = 0.0f,
    var dueAmount: Float = 0.0f,
    var invoiceUrl : String? = null
)
