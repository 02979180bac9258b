/*
 * Builds the request that turns off the low balance alert for the PAYG account of one fuel type.
 * The premises result is zipped with the PAYG accounts to produce one entry carrying the given
 * threshold, wrapped with the customer ID.
 */
package com.fenbelix.edf.lowbalancealert

import com.fenbelix.edf.data.remote.model.request.topup.AccountSetAutoTopUpOrLba
import com.fenbelix.edf.data.remote.model.request.topup.SetAutoTopUpOrLbaRequest
import com.fenbelix.edf.payg.GetPaygAccounts
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TurnOffLowBalanceAlertRequestUseCase @Inject constructor(
    private val getPremisesUseCase: PremiseResultSource,
    private val getFilteredAccountListUseCase: GetPaygAccounts
) {

    fun buildTurnOffLowBalanceAlertRequest(
        fuelTypeUi: FuelType,
        lowBalanceThreshold: String
    ): Single<SetAutoTopUpOrLbaRequest> {
        val premiseList = getPremisesUseCase.fetchPremiseResults()
        val accountList =
            getFilteredAccountListUseCase.getPaygAccounts()

        return Single.zip(premiseList, accountList,
            BiFunction { premises: PremiseResultUIModel, account: List<AccountStatusUiModel> ->
                val accountNumber =
                    account.first { it.contracts.first().fuelType == fuelTypeUi }.accountNumber
                // Exactly one entry is sent. Both flag fields are passed as a single space rather
                // than taken from any setting.
                val listOfAccountSetTopUpOrLba = listOf(
                    AccountSetAutoTopUpOrLba(
                        accountNumber,
                        lowBalanceThreshold, " ",
                        " "
                    )
                )
                SetAutoTopUpOrLbaRequest(premises.customerID, listOfAccountSetTopUpOrLba)
            })
    }
}
