/*
 * Loads the phone numbers of the selected account. The account id is resolved first, its status is
 * fetched from PremiseRepository, and CustomerPhoneNumbersMapper turns that status into the domain
 * model.
 */
package com.fenbelix.edf.injection.factory

import com.fenbelix.edf.injection.factory.customer.CustomerPhoneNumbersMapper
import com.fenbelix.edf.model.CustomerPhoneNumbersDomain
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.g.w.injection.SelectedAccountIdRepository
import io.reactivex.Single
import javax.inject.Inject

class PhoneNumbersUseCase @Inject constructor(
    private val dataMapper: CustomerPhoneNumbersMapper,
    private val premiseRepository: PremiseRepository,
    private val getAccountIdUseCase: SelectedAccountIdRepository
) {

    fun getPhoneNumbers(): Single<CustomerPhoneNumbersDomain> {
        // An error from the id lookup or the status request ends the Single without calling the
        // mapper.
        return getAccountIdUseCase.getSelectedAccountId().flatMap { accountId ->
            premiseRepository.getAccountsStatusByIds(listOf(accountId))
                .map(FunctionAdapter(dataMapper::mapToPhoneNumbers))
        }
    }
}
