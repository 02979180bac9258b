/*
 * Gson-mapped bundle of app configuration, version, credentials, phone numbers and URLs; three
 * fields read from renamed JSON keys.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class AccessTokenSecrets(
    @SerializedName("configuration")
    val appConfiguration: AppConfiguration,

    @SerializedName("version")
    val appVersion: AppVersion,

    @SerializedName("credentials")
    val appCredentials: AppCredentials,

    val phoneNumbers: PhoneNumbers,

    val urls: Urls
)
