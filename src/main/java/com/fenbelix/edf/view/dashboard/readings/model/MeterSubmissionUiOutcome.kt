package com.fenbelix.edf.view.dashboard.readings.model

/**
 * Outcome of a meter submission as shown in the UI.
 */
enum class MeterSubmissionUiOutcome {
    ERROR_NOT_SUBMITTED,
    SUBMITTED,
    /** Accepted when sent with the submit-anyway flag, although the reading failed its checks. */
    SUBMITTED_WITH_ERROR,
    READ
}
