package com.fenbelix.edf.data.remote.model.response.premise

/**
 * Contract statuses (codes as in ContractStatusLocal) of a supply still being registered: a PAYG
 * contract in one of them counts as live only once its start date is reached.
 */
enum class IsPaygLiveUntilStartDate(val contractStatus: String) {
    /**
     * No code here is also in IsPaygLiveUntilEndDate, so each status falls under one rule.
     */
    REGISTRATION_IN_PROGRESS("E0030"),
    REGISTRATION_ACCEPTED("E0033"),
    REGISTRATION_COMPLETED("E0034"),
    AWAITING_REGISTRATION("E0055")
}
