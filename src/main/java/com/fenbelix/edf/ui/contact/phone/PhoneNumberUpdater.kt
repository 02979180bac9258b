package com.fenbelix.edf.ui.contact.phone

import com.fenbelix.edf.injection.factory.flow.PhoneNumberClassifier
import javax.inject.Inject

class PhoneNumberUpdater @Inject constructor(private val numberClassifier: PhoneNumberClassifier) {

    /**
     * Blank inputs count as absent. A present mobile keeps both inputs as given, so a blank
     * landline stays blank.
     */
    fun resolveNumbers(
        newLandlineNumber: String,
        newMobileNumber: String
    ): UpdatedPhoneNumbers {
        val newLandlinePhoneNumber = newLandlineNumber.toPhoneNumber(numberClassifier)
        val newMobilePhoneNumber = newMobileNumber.toPhoneNumber(numberClassifier)

        // Branch order matters: the mobile check must come first, or a mobile-type landline would
        // be moved even when a mobile was supplied.
        return when {
            //if mobile passed in, no changes
            newMobilePhoneNumber != null -> UpdatedPhoneNumbers(landlineNumber = newLandlineNumber, mobileNumber = newMobileNumber)
            //if mobile isn't passed in and the landline is a mobile number, we need to put the landline number to the mobile field
            newLandlinePhoneNumber.isMobile() -> UpdatedPhoneNumbers("", mobileNumber = newLandlineNumber)
            //otherwise keep only the landline
            else -> UpdatedPhoneNumbers(landlineNumber = newLandlineNumber, mobileNumber = "")
        }
    }

    /**
     * Blank or whitespace-only strings give null and are never passed to the classifier.
     */
    private fun String.toPhoneNumber(classifier: PhoneNumberClassifier): PhoneNumber?  =
            if (this.isNotBlank()) PhoneNumber(this, classifier.classify((this))) else null

    /**
     * A null receiver counts as not mobile.
     */
    private fun PhoneNumber?.isMobile() = this?.numberType == PhoneNumberClassifier.LineType.MOBILE
}
