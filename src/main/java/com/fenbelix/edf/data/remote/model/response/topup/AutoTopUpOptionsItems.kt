/*
 * Holds one auto top-up amount, kept as a string.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class AutoTopUpOptionsItems(
    val autoTopUpAmount: String
)
