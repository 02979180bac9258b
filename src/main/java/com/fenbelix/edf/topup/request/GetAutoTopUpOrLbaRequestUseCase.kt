/*
 * Builds the request for reading auto top-up and low balance alert settings. It zips the premise
 * results, which give the customer ID, with the account statuses, then keeps the accounts whose
 * first contract has the SMETS2 smart meter code.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.remote.model.request.topup.AccountGetTopUpOrLba
import com.fenbelix.edf.data.remote.model.request.topup.GetAutoTopUpOrLbaRequest
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetAutoTopUpOrLbaRequestUseCase @Inject constructor(
    private val localContractStatusProvider: AccountsStatusUseCase,
    private val getPremisesUseCase: PremiseResultSource
) {
    fun getAutoTopUpOrLba(fuelType: FuelTypeLocal): Single<GetAutoTopUpOrLbaRequest> {
        // Single.zip subscribes to both sources and builds the request once both succeed; if
        // either fails, the returned Single fails and no request is built.
        return Single.zip(
            getPremisesUseCase.fetchPremiseResults(),
            localContractStatusProvider.getAccountsStatus(),
            BiFunction { premises, contracts -> buildTopUpRequest(premises, contracts) })
    }

    private fun buildTopUpRequest(
        premises: PremiseResultUIModel,
        contracts: List<AccountsStatusLocalModel>
    ): GetAutoTopUpOrLbaRequest {

        return GetAutoTopUpOrLbaRequest(
            customerID = premises.customerID,
            accounts = buildAccountRequests(contracts)
        )
    }

    private fun buildAccountRequests(
        accounts: List<AccountsStatusLocalModel>
    ): List<AccountGetTopUpOrLba> {

        val accountRequests = mutableListOf<AccountGetTopUpOrLba>()

        accounts.forEach {
            // Only the first contract is checked, so an empty contracts list throws
            // NoSuchElementException, and a SMETS2 contract in a later position is ignored.
            if (it.contracts.first().smartMeterCode == SmartMeterTypeLocal.SMETS2.code) {
                accountRequests.add(
                    AccountGetTopUpOrLba(
                        it.accountNumber,
                        it.contracts.first().contractId
                    )
                )
            }
        }

        // If no account qualifies, an empty list is returned and still used in the request.
        return accountRequests
    }
}
