/*
 * Labels a phone number as mobile or landline. Any input without the mobile prefix, including
 * blank input, counts as landline.
 */
package com.fenbelix.edf.injection.factory.flow

import javax.inject.Inject

class PhoneNumberClassifier @Inject constructor() {
    // UK mobile numbers: 07..., +447... or 00447...
    private val mobileRegex by lazy { Regex("^((\\+|00)44|0)7\\d*") }

    /**
     * The ^ anchor checks only the prefix, so later characters are ignored.
     */
    fun classify(phoneNumber: String): LineType =
        if (mobileRegex.containsMatchIn(phoneNumber)) LineType.MOBILE else LineType.LANDLINE

    enum class LineType {
        MOBILE, LANDLINE
    }
}
