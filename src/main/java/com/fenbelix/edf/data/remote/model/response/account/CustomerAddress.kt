/*
 * Holds a customer's postal address parsed by Gson from an account response, with every part
 * nullable.
 */
package com.fenbelix.edf.data.remote.model.response.account

import com.google.gson.annotations.SerializedName

/**
 * Gson fills companyName from the key "coName" and postOfficeBox from "pobox"; other properties
 * match their keys.
 */
data class CustomerAddress(
    @SerializedName("coName") val companyName: String?,
    @SerializedName("pobox") val postOfficeBox: String?,
    val location: String?,
    val district: String?,
    val city: String?,
    val street: String?,
    val buildingName: String?,
    val subBuilding: String?,
    val houseNumber: String?,
    val thoroughfare: String?,
    val postcode: String?
)
