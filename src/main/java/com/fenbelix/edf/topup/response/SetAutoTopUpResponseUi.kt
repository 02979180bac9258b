/*
 * Pairs the outcome of setting auto top-up with the resulting per-account entries.
 */
package com.fenbelix.edf.topup.response

data class SetAutoTopUpResponseUi(
        val outcome: TopUpOutcome,
        val result: ResultSetAutoTopUpResponseUi
)
