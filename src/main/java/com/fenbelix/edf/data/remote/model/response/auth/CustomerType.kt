/*
 * Wraps the customer's energy type from the JSON key "energy"; it may be null.
 */
package com.fenbelix.edf.data.remote.model.response.auth

import com.google.gson.annotations.SerializedName

data class CustomerType(
    @SerializedName("energy") val energy: String? = null
)
