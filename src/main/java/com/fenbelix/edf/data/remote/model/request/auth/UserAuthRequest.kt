/*
 * Carries login credentials; the Gson annotations pin the JSON keys even if the properties are
 * renamed.
 */
package com.fenbelix.edf.data.remote.model.request.auth

import com.google.gson.annotations.SerializedName

data class UserAuthRequest(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String
)
