/*
 * Outcome codes for one contract's meter-read submission.
 */
package com.fenbelix.edf.view.dashboard.readings.model

enum class ContractMeterSubmissionOutcome {

    ELECTRICITY_NOT_SUBMITTED,
    ELECTRICITY_INCONSISTENT,
    GAS_NOT_SUBMITTED,
    GAS_INCONSISTENT,
    DUPLICATE
}
