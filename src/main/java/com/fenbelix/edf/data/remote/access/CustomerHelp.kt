/*
 * Customer help base URL with user and pass; Gson reads baseUrl from key base-url.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class CustomerHelp(
    @SerializedName("base-url") val baseUrl: String,
    val user: String,
    val pass: String
)
