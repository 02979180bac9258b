/*
 * Builds the request that turns off auto top-up for one fuel type. It sends only the first account
 * whose first contract has that fuel type, together with the given low balance threshold.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.remote.model.request.topup.AccountSetAutoTopUpOrLba
import com.fenbelix.edf.data.remote.model.request.topup.SetAutoTopUpOrLbaRequest
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TurnOffAutoTopUpRequestUseCase @Inject constructor(
    private val localContractStatusProvider: AccountsStatusUseCase,
    private val getPremisesUseCase: PremiseResultSource
) {
    fun createTurnOffAutoTopUpRequest(
        fuelTypeLocal: FuelTypeLocal,
        lowBalanceThreshold: String
    ): Single<SetAutoTopUpOrLbaRequest> {
        // An error from either source fails the returned Single.
        return Single.zip(
            getPremisesUseCase.fetchPremiseResults(),
            localContractStatusProvider.getAccountsStatus(),
            BiFunction { premises, contracts ->
                buildSetTopUpRequest(
                    fuelTypeLocal,
                    lowBalanceThreshold,
                    premises,
                    contracts
                )
            })
    }

    private fun buildSetTopUpRequest(
        fuelTypeLocal: FuelTypeLocal,
        lowBalanceThreshold: String,
        premises: PremiseResultUIModel,
        contracts: List<AccountsStatusLocalModel>
    ): SetAutoTopUpOrLbaRequest {

        // If no account matches the fuel type, or a checked account has no contracts, first throws
        // NoSuchElementException and the Single fails.
        val list = contracts.first { account ->
            account.contracts.first().fuelType == fuelTypeLocal
        }.let {
            listOf<AccountSetAutoTopUpOrLba>(
                AccountSetAutoTopUpOrLba(
                    it.accountNumber,
                    lowBalanceThreshold,
                    "X",
                    " "
                )
            )
        }

        return SetAutoTopUpOrLbaRequest(premises.customerID, list)
    }
}
