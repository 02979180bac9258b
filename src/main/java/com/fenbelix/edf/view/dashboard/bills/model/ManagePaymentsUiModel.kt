/*
 * Payment UI values: method, frequency and address, a day with an amount, and a budget
 * direct-debit day with its amount.
 */
package com.fenbelix.edf.view.dashboard.bills.model

import com.fenbelix.edf.domain.premise.model.contract.PayFrequencyUi
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi

/**
 * Acts only as a namespace, since the nested classes are not inner and need no instance.
 */
class ManagePaymentsUiModel {
    data class PaymentDetails(
        val method: PayTypeUi,
        val payFrequencyUi: PayFrequencyUi,
        val address: String,
    )

    data class PaymentDate(val day: Int, val amount: Float)

    data class BudgetDirectDebitPaymentDetails(
        val day: Int,
        val directDebitAmount: Float,
    )

}
