/*
 * Describes one phone entry, as listed in PreferencesSaveRequest.phoneDetails.
 */
package com.fenbelix.edf.data.remote.model.request.preferences

data class PreferencesPhoneDetailsRequest(
        val telephone: String,
        val mobileIndicator: String,
        val isDelFlag: Boolean
)
