/*
 * Immutable value holding bank name, sort code, account number and holder.
 */
package com.fenbelix.edf.domain.premise.model.contract

data class BankDetailsLocalModel(
    val bankName: String,
    val bankSortCode: String,
    val accountNumber: String,
    val accountHolder: String
)
