package com.fenbelix.edf.data.remote.model.response.premise

/**
 * One of the customer's premises: its address lines and the accounts supplied there.
 */
data class Premise(
    val premiseNumber: String?,
    val buildingName: String?,
    val subBuilding: String?,
    val thoroughfare: String?,
    val street: String?,
    val district: String?,
    val postcode: String?,
    val accounts: List<PremiseAccount>
)

/**
 * payType and fuelType are the back end's codes; contract may be null or empty.
 */
data class PremiseAccount(
    val account: String,
    val customerID: String,
    val payType: String,
    val fuelType: String,
    val contract: List<PremiseContract>?
)
