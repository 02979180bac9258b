/*
 * One selectable auto top-up amount, kept as the raw response string.
 */
package com.fenbelix.edf.topup.local

data class AutoTopUpOptionsItemsLocal(
    val autoTopUpAmount: String,
)
