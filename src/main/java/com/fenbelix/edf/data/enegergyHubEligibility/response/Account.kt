/*
 * Holds one account's identifier, pay type and nested contracts.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.response

data class Account(
    val account: String,
    val contracts: List<Contract>,
    val payType: String
)
