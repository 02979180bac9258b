/*
 * Holds the values shown for direct-debit payments: pay type, amount, day of month, address and
 * bank details, which may be absent.
 */
package com.fenbelix.edf.view.dashboard.bills.payments

import com.fenbelix.edf.data.remote.model.response.account.BankDetails
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi

data class PaymentModel(
    val payType: PayTypeUi,
    val amount: Float,
    val dayOfMonth: Int,
    val address: String,
    val bankDetails: BankDetails?
)
