/*
 * Builds the customer summary for the selected account and decides whether it is eligible for
 * renewal. It zips the selection, the first account status and the authenticated JWT header into
 * InitialData. It then fetches the tariff and pairs the matching tariff account with the local
 * contracts. A final map filters those contracts by the renewal window and packs everything into
 * CustomerData. Any failure along the way, including a missing selection or account, ends the
 * Single with an error.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffUIModel
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffUIModel
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

class AccountSummaryLoader @Inject constructor(
    private val localContractStatusProvider: AccountsStatusUseCase,
    private val premiseRepository: PremiseRepository,
    private val selectedAccountProvider: SelectedAccountProvider,
    private val dateCollatorFactory: CurrentDateProvider,
    private val authenticator: Authenticator
) {

    fun loadAccountSummary(): Single<CustomerDataState.CustomerData> {
        // zip waits for all three sources and fails as soon as any one of them fails.
        return Single.zip(
            selectedAccountProvider.getSelectedAccount(),
            localContractStatusProvider.getAccountsStatus(),
            authenticator.authenticate(),
            AccountDataCombiner
        ).flatMap { accountAndContracts ->
            val accountSelection = accountAndContracts.accountSelection
            val model = accountAndContracts.accountStatus
            val header = accountAndContracts.jwtUserHeader

            val selectedAccountData: List<PremiseAccountUIModel>
            selectedAccountData = when (accountSelection) {
                is SelectionResult.EmptySelection -> {
                    // Thrown inside flatMap, so RxJava delivers it as the Single's error instead
                    // of throwing to the caller.
                    throw NoSelectionException()
                }
                is SelectionResult.Selection -> {
                    accountSelection.selection
                }

            }

            val contracts = model.contracts
            val customerType = model.customerType
            // All selected account ids go to the tariff request, but the customer id, the fuel
            // type and the account lookup use only the first entry. An empty selection list makes
            // first() throw.
            val accountId: List<String> = selectedAccountData.map { it.accountId }
            premiseRepository.getTariff(
                accountId,
                selectedAccountData.first().customerID
            ).map { tariffResponse ->
                val account = tariffResponse.accounts.find { premise: AccountTariffUIModel ->
                    premise.account == selectedAccountData.first().accountId
                } ?: throw IllegalStateException("Selected account not found")

                AccountAndContracts(
                    account,
                    customerType,
                    selectedAccountData.first().fuelType,
                    header,
                    contracts
                )
            }
        }.map { tariffResponseAndContracts ->

            val account = tariffResponseAndContracts.account
            val customerType = tariffResponseAndContracts.customerType
            val fuelType = tariffResponseAndContracts.fuelType
            val header = tariffResponseAndContracts.jwtUserHeader
            val applicableContracts = tariffResponseAndContracts.contracts

            // A null contract list counts as no contracts. Each contract needs a matching local
            // contract or isEligibleContract throws, and currentDate() is called again for each
            // contract.
            val eligibleContracts: List<ContractsTariffUIModel> =
                account.contracts?.filter { contract: ContractsTariffUIModel ->
                    isEligibleContract(
                        contract,
                        dateCollatorFactory.currentDate(),
                        applicableContracts
                    )
                } ?: emptyList()


            // Multi-MPAN accounts are never reported as eligible, even when their contracts fall
            // in the window.
            val hasEligibleContracts = !account.isMultiMPAN && eligibleContracts.isNotEmpty()
            // Two or more eligible contracts give "Dual Fuel", one gives its fuel name (or "" if
            // that is null), and none gives "".
            val applicableFuelType = when {
                eligibleContracts.size > 1 -> "Dual Fuel"
                else -> eligibleContracts.firstOrNull()?.fuelName ?: ""
            }

            CustomerDataState.CustomerData(
                account.account,
                header.bpid,
                header.customerJwt,
                customerType,
                applicableFuelType,
                hasEligibleContracts,
                account.isMultiMPAN
            )
        }.map(AccountSummaryIdentity::passThrough)
    }

    /**
     * Adapts the three zipped results into InitialData, keeping only the first account status. An
     * empty status list throws NoSuchElementException and so fails the zip.
     */
    private object AccountDataCombiner : Function3<SelectionResult<List<PremiseAccountUIModel>>, List<AccountsStatusLocalModel>, JwtUserHeader, InitialData> {
        override fun apply(
            selectedAccount: SelectionResult<List<PremiseAccountUIModel>>,
            accountStatusList: List<AccountsStatusLocalModel>,
            jwtUserHeader: JwtUserHeader
        ): InitialData {
            return InitialData(selectedAccount, accountStatusList.first(), jwtUserHeader)
        }

    }

    // Identity mapping applied as the last step of the chain
    private object AccountSummaryIdentity {
        fun passThrough(account: CustomerDataState.CustomerData): CustomerDataState.CustomerData {
            return account
        }
    }
}
