/*
 * Holds one customer's profile: accounts, address, contact and phone details, names and marketing
 * preferences. Yes/no-style values such as isAlertOptout and unreadMessagesCount are kept as
 * strings, not booleans or numbers.
 */
package com.fenbelix.edf.data.remote.model.response.account

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key contactPersonDetails into primaryContact. The fields marked nullable can
 * be null when their keys are absent.
 */
data class Result(
    val accounts: List<Account>,
    val customerAddress: CustomerAddress,
    val customerID: String,
    val customerName: String,
    @SerializedName("contactPersonDetails")
    val primaryContact: ContactDetails?,
    val customerPhoneDetails: List<CustomerPhoneDetail>?,
    val customerType: String,
    val firstName: String,
    val isSPCExists: String,
    val lastName: String,
    val marketingEmail: String?,
    val marketingExternal: String?,
    val marketingFaceToFace: String?,
    val marketingInternal: String?,
    val marketingMail: String?,
    val marketingTelephone: String?,
    val salutation: String,
    val title: String,
    val unreadMessagesCount: String,
    val isAlertOptout: String,
    val consent: String
)
