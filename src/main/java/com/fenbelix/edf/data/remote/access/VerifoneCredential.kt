package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

/**
 * Where the card-payment gateway is reached.
 */
data class VerifoneCredential(
    @SerializedName("base-url") val baseUrl: String
)
