package com.fenbelix.edf.core.directdebit.model

/**
 * The agreed electricity and gas direct debit amounts of one account.
 */
data class DirectDebitCurrentAmounts(
    val currentElectricity: Float,
    val currentGas: Float
)
