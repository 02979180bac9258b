/*
 * Builds a CustomerDetails from an account-status record, choosing the Business or Residential
 * variant by the record's customer type. AccountAddressMapper converts the nested address.
 */
package com.fenbelix.edf.injection.factory.customer

import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.model.CustomerDetails
import javax.inject.Inject

/**
 * Maps `AccountsStatusLocalModel` to `CustomerDetails`, taking the email as a separate parameter.
 */
class CustomerMapper @Inject constructor(private val addressMapper: AccountAddressMapper) {

    /**
     * Only the first record is read and the rest are ignored.
     */
    fun mapToCustomerDetails(localModelList: List<AccountsStatusLocalModel>, email: String): CustomerDetails {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one record.
        val localModel = localModelList.first()
        // Any customer type other than BUSINESS or RESIDENCE reaches the else branch and throws
        // IllegalStateException naming that type.
        return when (localModel.customerType) {
            // The business variant also copies the contact person's details, whose contactEmail
            // stays separate from the email argument.
            CustomerTypeLocal.BUSINESS -> CustomerDetails.Business(
                    email,
                    localModel.landlinePhoneNumber,
                    localModel.mobilePhoneNumber,
                    localModel.contactTitle,
                    localModel.contactFirstName,
                    localModel.contactLastName,
                    localModel.contactPhoneNumber,
                    localModel.contactEmail,
                    addressMapper.mapAddress(localModel.address)
            )
            // The residential variant drops every contact-person field and keeps only the email,
            // phones and address.
            CustomerTypeLocal.RESIDENCE -> CustomerDetails.Residential(
                    email,
                    localModel.landlinePhoneNumber,
                    localModel.mobilePhoneNumber,
                    addressMapper.mapAddress(localModel.address))
            else -> throw IllegalStateException("Unexpected customer type: ${localModel.customerType}")
        }
    }
}
