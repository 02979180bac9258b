/*
 * Holds contact details, all of which are nullable.
 */
package com.fenbelix.edf.data.remote.model.response.account

import com.google.gson.annotations.SerializedName

data class ContactDetails(
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    @SerializedName("contactPhone")
    val phoneNumber: String?,
    @SerializedName("contactEmail")
    val email: String?
)
