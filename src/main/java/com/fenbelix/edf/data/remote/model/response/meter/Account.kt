/*
 * Per-account result whose contracts and opening reads may be null and need checks.
 */
package com.fenbelix.edf.data.remote.model.response.meter

data class Account(val account: String,
                   val contracts: List<Contract>?,
                   val openingMeterReads: List<OpeningMeterRead>?,
                   val outcome: String)
