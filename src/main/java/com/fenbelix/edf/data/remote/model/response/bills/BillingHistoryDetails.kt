/*
 * One billing entry: dates stay strings, amounts are Float, and the invoice list may be null.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillingHistoryDetails(
    val billDate: String,
    val dueDate: String,
    val accountBalanceAmount: Float,
    val dueAmount: Float,
    val invoice: List<Invoice>?
)
