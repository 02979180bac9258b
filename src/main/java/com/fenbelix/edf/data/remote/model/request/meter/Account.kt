/*
 * Groups one account's contracts with its meter read process value.
 */
package com.fenbelix.edf.data.remote.model.request.meter

data class Account(
    val account: String,
    val contracts: List<Contract>,
    val meterReadProcess: String
)
