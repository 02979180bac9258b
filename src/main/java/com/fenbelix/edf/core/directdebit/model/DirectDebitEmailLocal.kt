package com.fenbelix.edf.core.directdebit.model

/**
 * A request to change the monthly direct debit amount, before its figures are formatted for the
 * email: the current amounts as numbers and the new total as the text the customer typed.
 */
data class DirectDebitEmailLocal(
    val fullName: String,
    val userEmail: String,
    val currentTotalAmount: Float,
    val currentElectricityAmount: Float,
    val currentGasAmount: Float,
    val newTotalAmount: String,
    val comment: String,
    val accountId: String
)
