/*
 * Carries a customer ID, key date, account list and three flag fields, all held as String values.
 */
package com.fenbelix.edf.data.remote.model.request.direct_debit

data class DirectDebitSplitAmountRequest(
        val customerID: String,
        val keyDate: String,
        val accounts: List<String>,
        val isPaymentInfo: String,
        val includeUnitRates: String,
        val hasDualfuel: String
)
