/*
 * Models decoded JWT claims; Gson maps the colon-named custom claims onto customerId and
 * customerType.
 */
package com.fenbelix.edf.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName rely on Gson matching the JSON key to the property name exactly.
 */
data class JWTBody
(
    val aud: String,
    val auth_time: Int,
    val cognito: String,
    @SerializedName("custom:CustomerID")  val customerId: String,
    @SerializedName("custom:CustomerType")  val customerType: String,
    val email: String,
    val email_verified: Boolean,
    val event_id: String,
    val exp: Int,
    val family_name: String,
    val given_name: String,
    val iat: Int,
    val iss: String,
    val name: String,
    val sub: String,
    val token_use: String
)
