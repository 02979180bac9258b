/*
 * Ties a contract number to its meter read details and an outcome.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

/**
 * Both the list and its entries may be null, so readers must check both.
 */
data class Contract(
    val contract: String,
    val meterReadsDetails: List<MeterReadsDetail?>?,
    val outcome: String
)
