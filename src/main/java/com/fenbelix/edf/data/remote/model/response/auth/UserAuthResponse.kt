/*
 * Carries the tokens and user details from authentication, each read from the JSON key of the same
 * name and each nullable.
 */
package com.fenbelix.edf.data.remote.model.response.auth

import com.google.gson.annotations.SerializedName

data class UserAuthResponse(
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("idToken") val idToken: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("tokenType") val tokenType: String? = null,
    @SerializedName("expiresIn") val expiresIn: Int? = 0,
    @SerializedName("bpid") val bpid: String? = null,
    @SerializedName("customerType") val customerType: CustomerType? = null,
    @SerializedName("emailVerified") val emailVerified: Boolean? = null,
    @SerializedName("userStatus") val userStatus: String? = null
)
