/*
 * Holds one low-balance alert threshold, kept as text rather than a number.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class LowBalanceAlertOptionsItems(
        val alertAmount: String
)
