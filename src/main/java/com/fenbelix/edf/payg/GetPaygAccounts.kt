/*
 * Loads account statuses and narrows them to SMETS2 accounts. getPaygAccounts maps the
 * repository's list through PassThroughPaygAccounts, hands it to FilterSmets2Accounts, and maps
 * the filtered list through PassThroughFilteredPaygAccounts. Both pass-through mappers return
 * their argument unchanged, so the emitted list is exactly what the filter produces.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class GetPaygAccounts @Inject constructor(
        private val filterSmets2AccountsUseCase: FilterSmets2Accounts,
        private val getAccountStatusUseCase: AccountStatusRepository
        ) {

    fun getPaygAccounts(): Single<List<AccountStatusUiModel>> {

        return getAccountStatusUseCase.getAccountStatuses()
                .map(PassThroughPaygAccounts())
                .flatMap { paygAccounts ->
            filterSmets2AccountsUseCase.filter(paygAccounts)
                    .map(PassThroughFilteredPaygAccounts())
        }
    }

    /**
     * Returns the same list instance it receives, so no account is added, removed or copied at
     * this step.
     */
    private class PassThroughPaygAccounts: Function<List<AccountStatusUiModel>, List<AccountStatusUiModel>> {
        override fun apply(paygAccounts: List<AccountStatusUiModel>): List<AccountStatusUiModel> {
            
            return passThrough(paygAccounts)
        }

        private fun passThrough(paygAccounts: List<AccountStatusUiModel>): List<AccountStatusUiModel> {
            return paygAccounts
        }

    }

    /**
     * Applies the same identity mapping as PassThroughPaygAccounts, but after filtering.
     */
    private class PassThroughFilteredPaygAccounts: Function<List<AccountStatusUiModel>, List<AccountStatusUiModel>> {
        override fun apply(filteredPaygAccounts: List<AccountStatusUiModel>): List<AccountStatusUiModel> {

            return passThrough(filteredPaygAccounts)
        }

        private fun passThrough(filteredPaygAccounts: List<AccountStatusUiModel>): List<AccountStatusUiModel> {
            return filteredPaygAccounts
        }
    }
}
