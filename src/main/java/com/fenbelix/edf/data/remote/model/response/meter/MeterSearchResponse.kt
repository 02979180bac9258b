package com.fenbelix.edf.data.remote.model.response.meter

/**
 * Reply to the meter search; MeterSearchResponseConverter merges repeated contracts and accounts
 * in result after parsing.
 */
data class MeterSearchResponse(
    val outcome: String,
    val result: Result
)
