/*
 * Gson-mapped application credential; JSON keys client-id and pool-id fill the camel-case fields.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class CognitoApplicationCredential(
    @SerializedName("client-id") val clientId: String,
    @SerializedName("pool-id") val poolId: String,
    val username: String,
    val password: String
)
