/*
 * Carries a request status for each fuel, either of which may be null, and a non-null request id.
 */
package com.fenbelix.edf.adhoc.model

/**
 * A plain class rather than a data class, so equality compares references.
 */
class CreateAdhocBalanceResult(gasRequestStatus: AdhocRequestStatus?, elecRequestStatus: AdhocRequestStatus?, requestId: String) {
    val gasRequestStatus: AdhocRequestStatus? = gasRequestStatus
    val elecRequestStatus: AdhocRequestStatus? = elecRequestStatus
    val requestId: String = requestId
}
