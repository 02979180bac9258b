/*
 * Models account data with amounts, dates and flags kept as strings, plus nested contracts,
 * instalment plan and bank details.
 */
package com.fenbelix.edf.data.remote.model.response.account

/**
 * Only bankDetails and dabMasterDetails are declared nullable; the Kotlin types of the rest assume
 * a value is present.
 */
data class Account
(
    val account: String,
    val accountBalance: String,
    val autoTopUpFailureDate: String,
    val contracts: List<Contract>,
    val installmentPlanDetails: InstallmentPlanDetails,
    val isPaperBill: String,
    val lastBillDate: String,
    val lastTopUpAmount: String,
    val outcomeMessages: List<String>,
    val payTypeISU: String,
    val preAgreedAmount: String,
    val prefPaymentDayBDD: String,
    val readReminder: String,
    val bankDetails: BankDetails?,
    val dabMasterDetails: List<DabMasterDetail>?
)
