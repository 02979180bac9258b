/*
 * One selectable low-balance alert amount, kept as the raw response string.
 */
package com.fenbelix.edf.topup.local

data class LowBalanceAlertOptionsItemsLocal(
    val alertAmount: String,
)
