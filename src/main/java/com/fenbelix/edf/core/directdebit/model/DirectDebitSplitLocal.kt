package com.fenbelix.edf.core.directdebit.model

/**
 * The direct debit split as kept in the dashboard store; a blank outcome marks an empty value.
 */
data class DirectDebitSplitLocal(
    val outcome: String = "",
    val customerId: String = "",
    val accounts: List<AccountContractsLocal> = listOf()
)
