/*
 * Holds an error body that Gson maps from the JSON keys name, message and code.
 */
package com.fenbelix.edf.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("name") val name: String,
        @SerializedName("message") val message: String,
        @SerializedName("code") val code: String
)
