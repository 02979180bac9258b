/*
 * Bundles the account submissions of one meter-read send with its outcome, customer and
 * transaction IDs, and bill due days.
 */
package com.fenbelix.edf.view.dashboard.readings.model

class MeterSubmissionUiModel(
    val accounts: List<AccountMeterSubmission>,
    val outcome: MeterSubmissionUiOutcome,
    val customerID: String,
    val transactionId: String,
    val submittedState: SubmittedState,
    val billDueDays: String
)
