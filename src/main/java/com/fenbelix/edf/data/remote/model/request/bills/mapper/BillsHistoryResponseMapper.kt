/*
 * Converts a bills history response into the UI model. Each account in the response becomes one
 * AccountBillsHistoryUIModel holding its account value and the Bill entries built from its billing
 * history details. The response outcome is passed through unchanged.
 */
package com.fenbelix.edf.data.remote.model.request.bills.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.bills.BillsHistoryResponse
import com.fenbelix.edf.view.dashboard.bills.model.AccountBillsHistoryUIModel
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import javax.inject.Inject

class BillsHistoryResponseMapper @Inject constructor() : Mapper<BillsHistoryResponse, BillsHistoryUiModel>() {
    override fun map(from: BillsHistoryResponse): BillsHistoryUiModel {
        val accountBillsHistory = mutableListOf<AccountBillsHistoryUIModel>()

        from.result.accounts.forEach {
            val billsList = mutableListOf<Bill>()
            // A null or empty details list skips the loop, which leaves billsList empty.
            if (it.billingHistoryDetails.isNullOrEmpty().not()) {
                it.billingHistoryDetails?.forEach { details ->
                    val invoiceUrlModel = details.invoice?.firstOrNull()?.invoiceURL.orEmpty()

                    billsList.add(
                        Bill(
                            billDate = details.billDate,
                            dueDate = details.dueDate,
                            accountBalanceAmount = details.accountBalanceAmount,
                            dueAmount = details.dueAmount,
                            invoiceUrl = invoiceUrlModel
                        )
                    )
                }
            }

            // Every account is added, even one with no bills, so the output keeps the response's
            // account order.
            accountBillsHistory.add(
                AccountBillsHistoryUIModel(
                    it.account, billsList
                )
            )
        }

        return BillsHistoryUiModel(
            outcome = from.outcome,
            accounts = accountBillsHistory
        )
    }
}
