/*
 * Builds customer details for the selected account. It resolves the account id first, then fetches
 * that account's status and a second value from PremiseRepository together and hands both to
 * CustomerMapper.
 */
package com.fenbelix.edf.injection.factory

import com.fenbelix.edf.injection.factory.customer.CustomerMapper
import com.fenbelix.edf.model.CustomerDetails
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.g.w.injection.SelectedAccountIdRepository
import io.reactivex.Single
import javax.inject.Inject

class AccountStatusUseCase @Inject constructor(
    private val dataMapper: CustomerMapper,
    private val premiseRepository: PremiseRepository,
    private val getAccountIdUseCase: SelectedAccountIdRepository
) {

    fun getAccountStatus(): Single<CustomerDetails> {
        // Single.zip waits for both requests; if either fails, the whole Single fails and the
        // mapper never runs.
        return getAccountIdUseCase.getSelectedAccountId().flatMap { accountId ->
            Single.zip(
                premiseRepository.getAccountsStatusByIds(listOf(accountId)),
                premiseRepository.getCustomerId2()
            ) { accountStatus, email ->
                dataMapper.mapToCustomerDetails(accountStatus, email)
            }
        }
    }
}
