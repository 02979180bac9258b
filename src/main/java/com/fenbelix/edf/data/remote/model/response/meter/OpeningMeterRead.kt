/*
 * Holds one contract's opening meter read data as strings; only isDummyInstalled and
 * registrationCompleted may be null.
 */
package com.fenbelix.edf.data.remote.model.response.meter

data class OpeningMeterRead(
    val contract: String,
    val division: String,
    val supplyStartDate: String,
    val omrWindowStartDate: String,
    val omrWindowEndDate: String,
    val isDummyInstalled: String?,
    val registrationCompleted: String?,
    val ssdIDOC: String,
    val readIDOC: String
)
