/*
 * Builds a contact-details preferences save request from a customer's phone numbers, sending one
 * phone entry for each number that is present.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.data.remote.model.request.preferences.PreferencesPhoneDetailsRequest
import com.fenbelix.edf.data.remote.model.request.preferences.PreferencesSaveRequest
import com.fenbelix.edf.model.CustomerPhoneNumbersDomain
import javax.inject.Inject

class PreferencesRequestMapper @Inject constructor() {
    private fun CustomerPhoneNumbersDomain.toPhoneDetailsRequests() = mutableListOf<PreferencesPhoneDetailsRequest>().apply {
        // The landline is added first and tagged "1", then the mobile is tagged "3". A null number
        // is skipped, so two nulls give an empty list.
        landlinePhoneNumber?.let { add(PreferencesPhoneDetailsRequest(it, "1", isDelFlag = false)) }
        mobilePhoneNumber?.let { add(PreferencesPhoneDetailsRequest(it, "3", isDelFlag = false)) }
    }

    fun toSaveRequest(from: CustomerPhoneNumbersDomain, customerId: String) = PreferencesSaveRequest(
        customerId,
        "contactDetails",
        null,
        null,
        null,
        null,
        from.toPhoneDetailsRequests()
    )
}
