/*
 * Premise lookup reply: the back end's outcome string and its result.
 */
package com.fenbelix.edf.data.remote.model.response.premise

data class PremiseResponse(
    val outcome: String,
    val result: Result
)
