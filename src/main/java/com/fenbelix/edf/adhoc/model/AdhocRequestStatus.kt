/*
 * Lists the six states an ad hoc request or its workflow can reach.
 */
package com.fenbelix.edf.adhoc.model

enum class AdhocRequestStatus {
    REQUEST_INITITATED,
    WORK_FLOW_INITIATED,
    WORK_FLOW_FAILED,
    RESPONSE_SUCCESSFUL,
    RESPONSE_FAILED,
    REQUEST_FAILED
}
