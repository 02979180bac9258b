/*
 * Builds the request that saves low balance alert and auto top-up settings for PAYG accounts. The
 * PAYG accounts and the premises result are fetched together. Each setting is matched to an
 * account by fuel type, and the matches are wrapped with the customer ID into one request.
 */
package com.fenbelix.edf.lowbalancealert

import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.data.remote.model.request.topup.AccountSetAutoTopUpOrLba
import com.fenbelix.edf.data.remote.model.request.topup.SetAutoTopUpOrLbaRequest
import com.fenbelix.edf.payg.GetPaygAccounts
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SetLowBalanceAlertRequestUseCase @Inject constructor(
    private val getPremisesUseCase: PremiseResultSource,
    private val getFilteredAccountListUseCase: GetPaygAccounts
) {

    fun buildSetLowBalanceAlertRequest(lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>): Single<SetAutoTopUpOrLbaRequest> {
        val accountList =
            getFilteredAccountListUseCase.getPaygAccounts()

        // Both Singles are only built here. zip subscribes to each and waits for both, and an
        // error from either fails the request.
        val premiseList = getPremisesUseCase.fetchPremiseResults()
        return Single.zip(accountList, premiseList,
            BiFunction { account: List<AccountStatusUiModel>, premises: PremiseResultUIModel ->
                val listOfAccountSetTopUpOrLba = mutableListOf<AccountSetAutoTopUpOrLba>()
                // One entry is added per setting, in the set's iteration order. The account used
                // is the first whose first contract has the setting's fuel type, so two settings
                // with the same fuel type both target that account. If no account matches, or an
                // account has no contracts, NoSuchElementException is thrown, and zip passes it on
                // as the error.
                lowBalanceAlertArrayList.forEach { accountSettings ->
                    val accountNumber =
                        account.first { it.contracts.first().fuelType == accountSettings.fuelType }.accountNumber
                    listOfAccountSetTopUpOrLba.add(
                        AccountSetAutoTopUpOrLba(
                            accountNumber, accountSettings.lowBalanceAlertAmount,
                            accountSettings.hasLowBalanceAlert,
                            accountSettings.hasAutoTopUpSet
                        )
                    )
                }
                SetAutoTopUpOrLbaRequest(
                    premises.customerID, listOfAccountSetTopUpOrLba.toList()
                )
            })
    }
}
