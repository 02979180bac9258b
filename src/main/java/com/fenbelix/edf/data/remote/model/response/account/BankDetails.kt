/*
 * Holds bank details; every field is required except accountHolderName, which may be null.
 */
package com.fenbelix.edf.data.remote.model.response.account

data class BankDetails(
    val bankName: String,
    val bankKeys: String,
    val bankAccountNumber: String,
    val bankID: String,
    val accountHolderName: String?
)
