/*
 * Converts a contract outcome string into the UI outcome enum, separating gas and electricity
 * failures.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.view.dashboard.readings.model.ContractMeterSubmissionOutcome
import javax.inject.Inject

class ContractOutcomeToLocalModelMapper @Inject constructor() {
    fun toUi(outcome: String): ContractMeterSubmissionOutcome {
        // Each key is compared whole, so the ".inconsistent" variants never fall into the shorter
        // keys, and any other string, including an empty one, becomes DUPLICATE.
        return when (outcome) {
            "error.meter.gas-reads-not-submitted.inconsistent" -> ContractMeterSubmissionOutcome.GAS_INCONSISTENT
            "error.meter.gas-reads-not-submitted" -> ContractMeterSubmissionOutcome.GAS_NOT_SUBMITTED
            "error.meter.elec-reads-not-submitted.inconsistent" -> ContractMeterSubmissionOutcome.ELECTRICITY_INCONSISTENT
            "error.meter.elec-reads-not-submitted" -> ContractMeterSubmissionOutcome.ELECTRICITY_NOT_SUBMITTED
            else -> ContractMeterSubmissionOutcome.DUPLICATE
        }
    }
}
