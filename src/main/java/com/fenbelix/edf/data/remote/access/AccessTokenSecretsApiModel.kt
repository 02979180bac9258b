/*
 * Gson response model shaped like the secrets bundle, but carrying credentials as an unparsed
 * string under the "data" key.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class AccessTokenSecretsApiModel(

    @SerializedName("configuration")
    val appConfiguration: AppConfiguration,

    @SerializedName("version")
    val appVersion: AppVersion,

    val phoneNumbers: PhoneNumbers,

    val urls: Urls,

    @SerializedName("data")
    val secretData: String
)
