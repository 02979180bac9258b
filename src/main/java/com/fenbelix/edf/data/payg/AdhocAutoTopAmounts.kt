package com.fenbelix.edf.data.payg

/**
 * The low-balance threshold and the auto top-up amount, in whole pounds, as picked on the
 * auto top-up screen.
 */
data class AdhocAutoTopAmounts(
    val lowBalanceThreshold: Int,
    val autoTopUpAmount: Int
)
