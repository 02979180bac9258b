/*
 * Turns the user's chosen auto top-up settings into a request to save them. Account statuses and
 * premise results are zipped, and each setting is matched to the first account whose first
 * contract has the same fuel type. The customer ID comes from the premise results.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.remote.model.request.topup.AccountSetAutoTopUpOrLba
import com.fenbelix.edf.data.remote.model.request.topup.SetAutoTopUpOrLbaRequest
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SetAutoTopUpRequestUseCase @Inject constructor(
    private val getPremisesUseCase: PremiseResultSource,
    private val getAccountStatusUseCase: AccountStatusRepository
) {
    fun createSetAutoTopUpRequest(autoTopupArrayList: ArrayList<AdhocAutoTopUp>): Single<SetAutoTopUpOrLbaRequest> {
        // If either source fails, the returned Single fails with that error.
        return Single.zip(
            getAccountStatusUseCase.getAccountStatuses(), getPremisesUseCase.fetchPremiseResults(),
            BiFunction { accounts, premises ->
                buildSetTopUpRequest(autoTopupArrayList, accounts, premises)
            })
    }

    private fun buildSetTopUpRequest(
        autoTopupArrayList: ArrayList<AdhocAutoTopUp>,
        accounts: List<AccountStatusUiModel>,
        premises: PremiseResultUIModel
    ): SetAutoTopUpOrLbaRequest {

        val list = autoTopupArrayList.map { autoTopUp ->
            accounts.first { it.contracts.first().fuelType == autoTopUp.fuelType }
                .let { matchedAccount ->
                    AccountSetAutoTopUpOrLba(
                        matchedAccount.accountNumber,
                        autoTopUp.lowBalanceThreshold,
                        autoTopUp.hasLowBalanceAlert.toString(),
                        autoTopUp.hasAutoTopUpSet.toString(),
                        autoTopUp.autoTopUpAmount,
                        autoTopUp.tokenId
                    )
                }
        }.toList()

        return SetAutoTopUpOrLbaRequest(premises.customerID, list)
    }
}
