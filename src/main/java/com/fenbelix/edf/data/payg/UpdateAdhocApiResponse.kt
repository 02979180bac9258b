/*
 * Pairs an outcome string with update results; unlike the read model, result has no default.
 */
package com.fenbelix.edf.data.payg

data class UpdateAdhocApiResponse(
    val outcome: String,
    val result: List<UpdateAdhocApiResponseDataResult>
)
