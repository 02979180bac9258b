package com.fenbelix.edf.view.dashboard.readings.model

/**
 * Outcome of a meter submission as shown in the UI.
 */
enum class MeterSubmissionUiOutcome {
    ERROR_NOT_SUBMITTED,
    SUBMITTED,
    READ
}
