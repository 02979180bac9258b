/*
 * Gson-mapped service settings: base and polling URLs, API key, and the nested submission
 * addresses under key email.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class EdfCredential(
    @SerializedName("base-url") val baseUrl: String,
    @SerializedName("polling-url") val pollingUrl: String,
    @SerializedName("api-key") val apiKey: String,
    @SerializedName("email") val email: EmailSubmissionAddresses
)
