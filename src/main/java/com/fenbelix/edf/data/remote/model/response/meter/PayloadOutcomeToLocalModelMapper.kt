/*
 * Maps the payload outcome code to a UI outcome: the two exact codes give READ and SUBMITTED, and
 * any other string gives ERROR_NOT_SUBMITTED.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiOutcome
import javax.inject.Inject

class PayloadOutcomeToLocalModelMapper @Inject constructor() {
    fun toUi(outcome: String): MeterSubmissionUiOutcome {
        return when (outcome) {
            "success.energyAccount.meter.details-read" -> {
                MeterSubmissionUiOutcome.READ
            }
            "success.energyAccount.meterInfo.reads-submitted" -> {
                MeterSubmissionUiOutcome.SUBMITTED
            }
            else -> {
                MeterSubmissionUiOutcome.ERROR_NOT_SUBMITTED
            }
        }
    }
}
