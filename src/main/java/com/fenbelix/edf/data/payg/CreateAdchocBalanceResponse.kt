package com.fenbelix.edf.data.payg

/**
 * Reply to an ad hoc balance request; the status fields are the raw codes that
 * CreateAdhocBalanceMapper turns into AdhocRequestStatus values.
 */
data class CreateAdchocBalanceResponse(
    val outcome: String,
    val result: CreateAdchocBalanceResult
)

/**
 * Either fuel's status may be missing from the reply; requestId is declared non-null.
 */
data class CreateAdchocBalanceResult(
    val elecRequestStatus: String?,
    val gasRequestStatus: String?,
    val requestId: String
)
