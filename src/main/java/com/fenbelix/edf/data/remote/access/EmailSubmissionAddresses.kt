/*
 * Two email addresses, for meter submissions and dd-update messages, read by Gson from hyphenated
 * keys.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class EmailSubmissionAddresses(
    @SerializedName("meter-submission") val meterSubmission: String,
    @SerializedName("dd-update") val ddUpdate: String
)
