/*
 * Fetches the status of every account in the current selection. The IDs of all selected accounts
 * go to the repository in one call. Each returned status then gets the pay type of the first
 * selected account. A failed lookup becomes AccountBrokenException, and an empty selection becomes
 * NoSelectionException.
 */
package com.fenbelix.edf.di.tariff2

import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.user.login.usecase.AccountBrokenException
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import io.reactivex.Single
import javax.inject.Inject

class AccountsStatusUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository,
    private val selectedAccountProvider: SelectedAccountProvider
) {

    fun getAccountsStatus(): Single<List<AccountsStatusLocalModel>> =
        selectedAccountProvider.getSelectedAccount()
            .flatMap { accountSelection ->
                when (accountSelection) {
                    is SelectionResult.Selection -> {
                        // For example, a selection of accounts A and B gives the list [A, B], kept
                        // in selection order.
                        val accountIds: MutableList<String> = mutableListOf()
                        accountSelection.selection.forEach {
                            accountIds.add(it.accountId)
                        }
                        premiseRepository.getAccountsStatusByIds(accountIds)
                            .map {
                                it.map {
                                    // Every status gets the first account's payType, so all
                                    // results share one pay type.
                                    it.copy(payType = accountSelection.selection.first().payType)
                                }
                            }
                            .onErrorResumeNext { _: Throwable -> Single.error<List<AccountsStatusLocalModel>>(AccountBrokenException()) }
                    }
                    is SelectionResult.EmptySelection -> throw NoSelectionException()
                }
            }
}
