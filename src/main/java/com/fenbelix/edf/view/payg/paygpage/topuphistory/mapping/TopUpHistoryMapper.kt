/*
 * Turns a locally stored top-up history into the UI model and produces at most one TopUpUi per
 * account. Accounts are read only when the outcome string equals the retrieved-success value. Fuel
 * type and payment status are converted by the two injected mappers, and the other fields are
 * copied across.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory.mapping

import com.fenbelix.edf.adhoc.model.TopUpHistoryUiModel
import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.contract.mapper2.FuelTypeUiMapper
import com.fenbelix.edf.contract.mapper2.PaymentStatusMapper
import com.fenbelix.edf.topup.local.TopUpHistoryLocalModel
import javax.inject.Inject

class TopUpHistoryMapper @Inject constructor(
    private val fuelTypeLocalToUiMapper: FuelTypeUiMapper,
    private val topUpTransactionStatusLocalToUiMapper: PaymentStatusMapper
) {
    fun map(localModel: TopUpHistoryLocalModel): TopUpHistoryUiModel {

        val listOfTopUpsUi = mutableListOf<TopUpUi>()
        // Any other outcome, including a failure, still returns a TopUpHistoryUiModel, but with an
        // empty list rather than an error.
        if (localModel.outcome == "success.payment.topuphistory.retrieved") {
            localModel.accounts.forEach {
                // Only the first history entry of each account is shown; an account with an
                // empty history is skipped.
                val lastTopUp = it.history.firstOrNull() ?: return@forEach
                // The channel is shown by its label, and a missing utrn becomes an empty string,
                // so every TopUpUi field is filled.
                listOfTopUpsUi.add(
                    TopUpUi(
                        date = lastTopUp.paymentPostingDate,
                        fuelType = fuelTypeLocalToUiMapper.toFuelTypeUi(lastTopUp.fuelTypeLocal),
                        amount = lastTopUp.topUpAmount,
                        topUpChanel = lastTopUp.topUpChannel.label,
                        utrn = lastTopUp.utrn ?: "",
                        transactionStatus = topUpTransactionStatusLocalToUiMapper.toPaymentStatus(lastTopUp.topUpTransactionStatusLocal)
                    )
                )
            }
        }
        return TopUpHistoryUiModel(listOfTopUpsUi)
    }
}
