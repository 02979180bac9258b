/*
 * Root of a meter reading submission: a customer ID plus nested accounts, contracts and reads.
 */
package com.fenbelix.edf.data.remote.model.request.meter

data class MeterReadingSubmissionRequest(
    val accounts: List<Account>,
    val customerID: String
)
