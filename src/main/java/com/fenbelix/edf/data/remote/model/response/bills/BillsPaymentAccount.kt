/*
 * Payment summary for one account; amounts and dates are strings, and only hasNoBills is a
 * Boolean.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsPaymentAccount(
    val account: String,
    val accountBalance: String,
    val lastBillAmount: String,
    val lastBillStartDate: String,
    val lastBillEndDate: String,
    val hasNoBills: Boolean,
    val installmentPlanAmount: String
)
