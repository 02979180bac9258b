/*
 * Plain holder for one contract's fuel type, division and start and end dates for the smr,
 * opening-read and closing-read windows, all kept as unparsed strings.
 */
package com.fenbelix.edf.data.remote.model.response.account

data class NbaContract(
    val contract: String,
    val fuelType: String,
    val division: String,
    val smrStartDate: String,
    val smrEndDate: String,
    val openingReadStartDate: String,
    val openingReadEndDate: String,
    val closingReadStartDate: String,
    val closingReadEndDate: String
)
