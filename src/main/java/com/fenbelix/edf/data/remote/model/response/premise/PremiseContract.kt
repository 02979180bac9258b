package com.fenbelix.edf.data.remote.model.response.premise

/**
 * Dates are "yyyy-MM-dd" strings as sent; contractStartEnd holds the end date. contractEnded is
 * worked out by PremiseMapper and written back here.
 */
data class PremiseContract(
    val contractStatus: String,
    val contractStartDate: String,
    val contractStartEnd: String,
    var contractEnded: Boolean = false
)
