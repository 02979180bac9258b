/*
 * Holds the per-account list carried inside the result of a set response.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class ResultSetAutoTopUpOrLbaResponse(
        val accounts : List<AutoTopUpOrLbaResponse>
)
