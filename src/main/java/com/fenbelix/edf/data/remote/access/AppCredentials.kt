package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

/**
 * Credentials of the app's outside services, decoded from the secret's data.
 */
data class AppCredentials(
    @SerializedName("cognito") val cognitoCredential: CognitoCredential,
    @SerializedName("edf") val edfCredential: EdfCredential,
    @SerializedName("verifone") val verifoneCredential: VerifoneCredential
)
