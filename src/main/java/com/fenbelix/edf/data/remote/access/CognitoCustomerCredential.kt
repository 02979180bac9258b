/*
 * Customer client id and pool id, read by Gson from keys client-id and pool-id.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class CognitoCustomerCredential(
    @SerializedName("client-id") val clientId: String,
    @SerializedName("pool-id") val poolId: String
)
