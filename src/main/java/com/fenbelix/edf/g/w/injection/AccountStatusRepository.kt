/*
 * Turns the locally held account statuses into UI models. The use case's single list result is
 * passed whole to the mapper, and an error from the use case passes through without being mapped.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.g.w.providers.AccountStatusMapper
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import io.reactivex.Single
import javax.inject.Inject

class AccountStatusRepository @Inject constructor(
    private val localAccountStatusProvider: AccountsStatusUseCase,
    private val accountStatusLocalModelToUiMapper: AccountStatusMapper
) {

    fun getAccountStatuses(): Single<List<AccountStatusUiModel>> {
        return localAccountStatusProvider.getAccountsStatus()
            .map(accountStatusLocalModelToUiMapper::toAccountStatuses)
    }

}
