/*
 * Pairs a contract identifier with the meter reads listed under it.
 */
package com.fenbelix.edf.data.remote.model.request.meter

data class Contract(
    val contract: String,
    val meterReadsDetails: List<MeterReadsDetail>
)
