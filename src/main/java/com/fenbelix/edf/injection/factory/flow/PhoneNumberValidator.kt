/*
 * Checks whether a phone number is blank or in a UK landline format.
 */
package com.fenbelix.edf.injection.factory.flow

import javax.inject.Inject

class PhoneNumberValidator @Inject constructor() {
    /**
     * The pattern is anchored at both ends and allows no spaces. For example, "02012345678"
     * matches: 0, then 2, then nine digits.
     */
    private val landlinePattern: Regex = Regex("^((\\+|00)44|0)[12378]\\d{8,9}$")

    fun isBlank(phoneNumber: String): Boolean =
        phoneNumber.isBlank()

    fun isLandline(phoneNumber: String): Boolean =
        landlinePattern.containsMatchIn(phoneNumber)

    fun isBlankOrLandline(phoneNumber: String): Boolean =
        phoneNumber.isBlank() || isLandline(phoneNumber)
}
