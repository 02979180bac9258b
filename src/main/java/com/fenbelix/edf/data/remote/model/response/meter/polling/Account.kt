/*
 * Describes one account in a meter polling reply and the contracts under it.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

/**
 * Flags are held as Strings rather than Booleans, and contracts may contain null entries.
 */
data class Account(
    val account: String,
    val billDueDays: String,
    val contracts: List<Contract?>,
    val isBillOutsorted: String,
    val isReadBillable: String,
    val outcome: String
)
