package com.fenbelix.edf.view.dashboard.readings.model

/**
 * [SubmittedState] Possible states of the last submitted meter read
 */
enum class SubmittedState {
    /**
     * UNKNOWN covers a last submitted read that fits none of the other states.
     */
    SUBMITTED, OUTSORTED, BILLABLE, UNKNOWN
}
