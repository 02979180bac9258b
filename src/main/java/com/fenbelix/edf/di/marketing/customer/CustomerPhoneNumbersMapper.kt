/*
 * Builds the phone-number UI model. The landline label is a localized hint picked by customer
 * type, and missing numbers become empty strings.
 */
package com.fenbelix.edf.di.marketing.customer

import android.content.res.Resources
import com.edf.mobile.R
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.model.CustomerPhoneNumbersDomain
import com.fenbelix.edf.ui.contact.model.CustomerPhoneNumbersUiModel
import javax.inject.Inject

class CustomerPhoneNumbersMapper @Inject constructor(private val resources: Resources) {

    /**
     * Unlike ContactDetailsMapper, absent numbers map to "" rather than a dash.
     */
    fun mapPhoneNumbers(phoneNumbers: CustomerPhoneNumbersDomain) = CustomerPhoneNumbersUiModel(landlineLabel = phoneNumbers.customerTypeLocal.getLandlineLabel(resources), landlinePhoneNumber = phoneNumbers.landlinePhoneNumber ?: "",
            mobilePhoneNumber = phoneNumbers.mobilePhoneNumber ?: "")

    /**
     * Only RESIDENCE and BUSINESS have a label. UNKNOWN throws IllegalStateException, so
     * mapPhoneNumbers fails for such customers.
     */
    private fun CustomerTypeLocal.getLandlineLabel(resources: Resources): String {
        val label = when (this) {
            CustomerTypeLocal.RESIDENCE -> R.string.change_phone_numbers_residence_landline_hint
            CustomerTypeLocal.BUSINESS -> R.string.change_phone_numbers_business_landline_hint
            CustomerTypeLocal.UNKNOWN -> throw IllegalStateException("Unexpected customer type for changing phone number")
        }
        return resources.getString(label)
    }
}
