/*
 * Carries the same four bank strings; the holder field is named accountHold.
 */
package com.fenbelix.edf.domain.premise.model.contract

data class BankDetailsUiModel(
    val bankName: String,
    val bankSortCode: String,
    val accountNumber: String,
    val accountHold: String
)
