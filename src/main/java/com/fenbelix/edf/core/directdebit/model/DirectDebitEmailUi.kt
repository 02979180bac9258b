package com.fenbelix.edf.core.directdebit.model

/**
 * The fields of the direct debit change email, every amount already formatted as text; the
 * electricity and gas rows are only written for a dual fuel account.
 */
data class DirectDebitEmailUi(
    val fullName: String,
    val userEmail: String,
    val currentTotalAmount: String,
    val currentElectricityAmount: String,
    val currentGasAmount: String,
    val newTotalAmount: String,
    val newElectricityAmount: String,
    val newGasAmount: String,
    val comment: String,
    val accountId: String,
    val isDualFuel: Boolean
)
