/*
 * Carries a customer's preference update; every field except customerID and updateProcess is
 * nullable, so sections may be null.
 */
package com.fenbelix.edf.data.remote.model.request.preferences

data class PreferencesSaveRequest(
        val customerID: String,
        val updateProcess: String,
        val accounts: List<PreferencesAccountRequest>?,
        val marketingTelephone: String?,
        val marketingMail: String?,
        val marketingEmail: String?,
        val phoneDetails: List<PreferencesPhoneDetailsRequest>?
)
