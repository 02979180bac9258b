/*
 * Gson reads business from JSON key sme and residence from key resi.
 */
package com.fenbelix.edf.data.remote.access

import com.google.gson.annotations.SerializedName

data class DabUrls(
    @SerializedName("sme")
    val business: String,
    @SerializedName("resi")
    val residence: String
)
