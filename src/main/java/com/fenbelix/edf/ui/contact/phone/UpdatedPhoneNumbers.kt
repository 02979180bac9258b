/*
 * Resolved landline and mobile numbers; an empty string means none.
 */
package com.fenbelix.edf.ui.contact.phone

data class UpdatedPhoneNumbers(val landlineNumber: String = "", val mobileNumber: String = "")
