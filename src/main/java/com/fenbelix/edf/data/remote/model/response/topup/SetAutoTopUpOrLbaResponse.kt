/*
 * Pairs an outcome string with a result that may be absent.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class SetAutoTopUpOrLbaResponse(
        val outcome: String,
        val result : ResultSetAutoTopUpOrLbaResponse? = null
)
