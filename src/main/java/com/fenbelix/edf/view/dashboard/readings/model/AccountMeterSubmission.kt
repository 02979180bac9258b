/*
 * Result of submitting meter reads for one account, with a mutable entry per contract.
 */
package com.fenbelix.edf.view.dashboard.readings.model

class AccountMeterSubmission(
        val account: String,
        val isBillOutsorted: String,
        val isReadBillable: String,
        val outcome: AccountMeterSubmissionOutcome,
        val contracts: MutableList<ContractMeterSubmission> = mutableListOf())
