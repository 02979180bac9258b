/*
 * Converts an account outcome string from a response into the UI outcome enum by exact match.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.view.dashboard.readings.model.AccountMeterSubmissionOutcome
import javax.inject.Inject

class AccountOutcomeToLocalModelMapper @Inject constructor() {
    fun toUi(outcome: String): AccountMeterSubmissionOutcome {
        // Matching is exact and case-sensitive, so any unlisted string, including an empty one,
        // yields FAILED.
        return when (outcome) {
            "success.meter.meter-details-read" -> AccountMeterSubmissionOutcome.DETAILS_READ
            "success.meter.meter-details-submitted" -> AccountMeterSubmissionOutcome.SUCCESS_DETAILS_SUBMITTED
            "success.meter.reads-submitted" -> AccountMeterSubmissionOutcome.SUCCESS_READS_SUBMITTED
            else -> AccountMeterSubmissionOutcome.FAILED
        }
    }
}
