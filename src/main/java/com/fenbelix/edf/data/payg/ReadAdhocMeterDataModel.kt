/*
 * Pairs an outcome string with meter-read results, which default to an empty list.
 */
package com.fenbelix.edf.data.payg

data class ReadAdhocMeterDataModel(
    val outcome: String,
    val result: List<ReadAdhocMeterDataResult> = emptyList()
)
