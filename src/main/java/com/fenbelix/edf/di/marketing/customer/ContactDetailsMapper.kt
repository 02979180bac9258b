/*
 * Maps domain customer details to the contact-details UI model, choosing the Business or
 * Residential variant by subtype. Null text fields become a dash, and the address is rendered by
 * AddressFormatter as newline-separated text.
 */
package com.fenbelix.edf.di.marketing.customer

import com.fenbelix.edf.model.CustomerDetails
import com.fenbelix.edf.ui.contact.model.ContactDetailsBase
import javax.inject.Inject

class ContactDetailsMapper @Inject constructor(private val addressFormatter: AddressFormatter) {

    private companion object {
        /**
         * Shown in place of any null contact field.
         */
        const val DEFAULT_VALUE = "-"
    }

    /**
     * This when is an expression with no else branch, so these two subtypes must cover every
     * CustomerDetails value.
     */
    fun mapToContactDetails(domainModel: CustomerDetails) = when(domainModel) {
        is CustomerDetails.Business -> domainModel.let {
        // Only Business carries the named contact's title, names, phone and email. The address
        // never falls back to the dash: an all-blank address maps to an empty string.
        ContactDetailsBase.Business(
            contactTitle = it.contactTitle ?: DEFAULT_VALUE,
            contactFirstName = it.contactFirstName ?: DEFAULT_VALUE,
            contactLastName = it.contactLastName ?: DEFAULT_VALUE,
            contactPhoneNumber = it.contactPhoneNumber ?: DEFAULT_VALUE,
            contactEmail = it.contactEmail ?: DEFAULT_VALUE,
            address = addressFormatter.formatAddress(domainModel.address),
            email = it.email ?: DEFAULT_VALUE,
            landLinePhoneNumber = it.landlinePhoneNumber ?: DEFAULT_VALUE,
            mobilePhoneNumber = it.mobilePhoneNumber ?: DEFAULT_VALUE)
        }
        is CustomerDetails.Residential -> domainModel.let {
            ContactDetailsBase.Residential(
            email = it.email ?: DEFAULT_VALUE,
            landLinePhoneNumber = it.landlinePhoneNumber ?: DEFAULT_VALUE,
            mobilePhoneNumber = it.mobilePhoneNumber ?: DEFAULT_VALUE,
            address = addressFormatter.formatAddress(domainModel.address))
        }
    }
}
