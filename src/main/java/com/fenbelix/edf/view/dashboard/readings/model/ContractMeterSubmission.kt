/*
 * Per-contract submission result: the contract id, its outcome and the collected meter read
 * details.
 */
package com.fenbelix.edf.view.dashboard.readings.model

class ContractMeterSubmission(val meterReadsDetails: MutableList<MeterSubmissionDetail> = mutableListOf(),
                              val contractId: String,
                              val outcome: ContractMeterSubmissionOutcome)
