package com.fenbelix.edf.core.directdebit.model

import com.fenbelix.edf.fuel.FuelType

/**
 * One contract's agreed direct debit amount; the amount is kept as the string the server sends.
 */
data class ContractSplitUi(
    val contract: String,
    val fuelName: FuelType,
    val contractEndDate: String,
    val agreedAmount: String
)
