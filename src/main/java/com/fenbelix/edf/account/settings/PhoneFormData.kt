/*
 * Carries the landline and mobile numbers entered on the phone form.
 */
package com.fenbelix.edf.account.settings

data class PhoneFormData(
    val landlineNumber: String,
    val mobileNumber: String
) {
    override fun toString(): String = "FormData(landlineNumber=$landlineNumber, mobileNumber=$mobileNumber)"
}
