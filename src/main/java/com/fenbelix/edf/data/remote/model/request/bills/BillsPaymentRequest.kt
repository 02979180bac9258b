/*
 * Queries bill payments for one account and premise between two dates; two Boolean flags toggle
 * extra detail.
 */
package com.fenbelix.edf.data.remote.model.request.bills

data class BillsPaymentRequest(
        val customerID: String,
        val account: String,
        val premise: String,
        val fromDate: String,
        val toDate: String,
        val hasBillPaymentDetail: Boolean,
        val hasProdAndPriceChange: Boolean
)
