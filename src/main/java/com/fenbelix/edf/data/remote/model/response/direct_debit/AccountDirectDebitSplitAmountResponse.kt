/*
 * Holds one account's direct debit split amount data: account-level string fields, an installment
 * plan, and a nullable list of per-contract entries.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit

import com.fenbelix.edf.data.remote.model.response.account.InstallmentPlanDetails

data class AccountDirectDebitSplitAmountResponse(
    val outcome: String,
    val account: String,
    val isInitialCA: String,
    val preferPayDay: String,
    val installmentPlanDetails : InstallmentPlanDetails,
    val contracts: List<ContractDirectDebitSplitAmountResponse>?
)
