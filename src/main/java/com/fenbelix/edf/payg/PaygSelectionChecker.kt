/*
 * Tells whether a pay-as-you-go account is selected. A Selection result leads to loading account
 * statuses and asking PaygAccountTypeMapper about the first one, and any other selection result
 * gives false without touching the status repository.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import io.reactivex.Single
import javax.inject.Inject

class PaygSelectionChecker @Inject constructor(
        private val getAccountStatusUseCase: AccountStatusRepository,
        private val selectedAccountProvider: SelectedAccountProvider
) {

    fun hasPaygSelected(): Single<Boolean> =
            selectedAccountProvider.getSelectedAccount()
                    .flatMap { accountSelection ->
                        when (accountSelection) {
                            is SelectionResult.Selection -> {
                                // PaygAccountTypeMapper already returns a Single, so flatMap
                                // rather than map is needed to avoid a nested Single.
                                getAccountStatusUseCase.getAccountStatuses()
                                        .flatMap(PaygAccountTypeMapper)
                            }
                            else -> Single.just(false)
                        }
                    }
}
