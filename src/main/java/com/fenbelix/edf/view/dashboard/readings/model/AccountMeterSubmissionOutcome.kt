/*
 * Overall results an account meter-read submission can end in.
 */
package com.fenbelix.edf.view.dashboard.readings.model

enum class AccountMeterSubmissionOutcome {

    FAILED,
    SUCCESS_DETAILS_SUBMITTED,
    SUCCESS_READS_SUBMITTED,
    DETAILS_READ
}
