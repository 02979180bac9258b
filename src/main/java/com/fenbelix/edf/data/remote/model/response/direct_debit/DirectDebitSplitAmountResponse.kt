/*
 * Pairs an outcome string with a required split amount result object.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit

data class DirectDebitSplitAmountResponse(
    val outcome: String,
    val result: ResultDirectDebitSplitAmountResponse
)
