package com.fenbelix.edf.data.remote.model.response.account

/**
 * The account's direct debit instalment plan: the amount taken and when the plan ends.
 */
data class InstallmentPlanDetails(
    val installmentPlanAmount: String?,
    val installmentPlanEndDate: String?
)
