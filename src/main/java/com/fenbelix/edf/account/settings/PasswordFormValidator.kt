/*
 * Decides whether a landline and mobile number pair may be saved. The pair must differ from the
 * current one, each number must pass its validator checks, and at least one number must be
 * non-empty.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.injection.factory.flow.PhoneNumberClassifier
import com.fenbelix.edf.injection.factory.flow.PhoneNumberValidator
import javax.inject.Inject

class PasswordFormValidator @Inject constructor(
    private val phoneNumberValidator: PhoneNumberValidator,
    private val numberClassifier: PhoneNumberClassifier
) {
    fun isFormValid(
        currentLandlineNumber: String?,
        currentMobileNumber: String?,
        newLandlineNumber: String,
        newMobileNumber: String
    ): Boolean {
        // A null current number never equals a new string, so when no landline is stored, any
        // landline input counts as a change.
        val inputChanged =
            (newLandlineNumber != currentLandlineNumber) || (newMobileNumber != currentMobileNumber)
        // A blank mobile number is accepted; a non-blank one must be classified as MOBILE.
        val mobileNumberValid =
            newMobileNumber.isBlank() || numberClassifier.classify(newMobileNumber) == PhoneNumberClassifier.LineType.MOBILE
        val allNumbersValid =
            phoneNumberValidator.isBlankOrLandline(newLandlineNumber) &&
            phoneNumberValidator.isBlankOrLandline(newMobileNumber) &&
                    mobileNumberValid
        // This uses isNotEmpty, not isBlank, so a whitespace-only number still counts as present
        // for this check.
        val atLeastOneNumber = newLandlineNumber.isNotEmpty() || newMobileNumber.isNotEmpty()
        return inputChanged && allNumbersValid && atLeastOneNumber
    }
}
