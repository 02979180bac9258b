/*
 * Holds a customer and an account list for a card lookup; SerializedName fixes each JSON key.
 */
package com.fenbelix.edf.data.remote.model.request.payment

import com.google.gson.annotations.SerializedName

data class CardSearchRequest(
    @SerializedName("customerID")
    val customerID: String,
    @SerializedName("account")
    val account: List<String>
)
