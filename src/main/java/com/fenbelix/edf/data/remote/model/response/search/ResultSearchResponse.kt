/*
 * Holds the inner result of a customer search, mapped from JSON by Gson.
 */
package com.fenbelix.edf.data.remote.model.response.search

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves it null.
 */
data class ResultSearchResponse(
        @SerializedName("account") val account: String? = null,
        @SerializedName("customerID") val customerID: String? = null,
        @SerializedName("postCode") val postCode: String? = null
)
