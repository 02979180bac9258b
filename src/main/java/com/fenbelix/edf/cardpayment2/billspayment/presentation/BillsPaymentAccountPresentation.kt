/*
 * Holds one bills-payment account's balance and bill figures as ready-made strings, plus a flag
 * for having no bills.
 */
package com.fenbelix.edf.cardpayment2.billspayment.presentation

data class BillsPaymentAccountPresentation(
    val account: String,
    val accountBalance: String,
    val lastBillAmount: String,
    val lastBillStartDate: String,
    val lastBillEndDate: String,
    val hasNoBills: Boolean,
    val installmentPlanAmount: String
)
