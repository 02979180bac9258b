/*
 * Takes the customer type and both phone numbers from the first account-status record only. An
 * empty list makes first() throw NoSuchElementException.
 */
package com.fenbelix.edf.injection.factory.customer

import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.model.CustomerPhoneNumbersDomain
import javax.inject.Inject

class CustomerPhoneNumbersMapper @Inject constructor() {

    fun mapToPhoneNumbers(localModelList: List<AccountsStatusLocalModel>): CustomerPhoneNumbersDomain {
        val localModel = localModelList.first()
        return CustomerPhoneNumbersDomain(
                localModel.customerType,
                localModel.landlinePhoneNumber,
                localModel.mobilePhoneNumber)
    }
}
