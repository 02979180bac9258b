/*
 * Pairs the response outcome string with the mapped account and option lists.
 */
package com.fenbelix.edf.topup.local

data class GetAutoTopUpOrLbaLocalModel(
    val outcome: String,
    val result: ResultGetAutoTopUpOrLbaLocal,
)
