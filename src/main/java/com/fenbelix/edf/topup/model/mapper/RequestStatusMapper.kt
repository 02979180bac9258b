/*
 * Decodes numeric API request status strings into AdhocRequestStatus values for the adhoc mappers.
 */
package com.fenbelix.edf.topup.model.mapper

import com.fenbelix.edf.adhoc.model.AdhocRequestStatus
import javax.inject.Inject

class RequestStatusMapper @Inject constructor() {
    /**
     * Only "1" to "4", "6" and "8" are recognised; any other code, including "5", "7" or null,
     * maps to null, so callers must accept a missing status.
     */
    fun toRequestStatus(apiRequestStatus: String?): AdhocRequestStatus? =
            when (apiRequestStatus) {
                "1" -> { AdhocRequestStatus.REQUEST_INITITATED }
                "2" -> { AdhocRequestStatus.WORK_FLOW_INITIATED }
                "3" -> { AdhocRequestStatus.WORK_FLOW_FAILED }
                "4" -> { AdhocRequestStatus.RESPONSE_SUCCESSFUL }
                "6" -> { AdhocRequestStatus.RESPONSE_FAILED }
                "8" -> { AdhocRequestStatus.REQUEST_FAILED }
                else -> { null }
            }
}
