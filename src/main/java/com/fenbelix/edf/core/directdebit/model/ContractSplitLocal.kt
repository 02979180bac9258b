package com.fenbelix.edf.core.directdebit.model

/**
 * One contract of the stored direct debit split, with the fuel name as the server sends it.
 */
data class ContractSplitLocal(
    val contract: String,
    val fuelName: String,
    val contractEndDate: String,
    val agreedAmount: String
)
