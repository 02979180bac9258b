package com.fenbelix.edf.core.directdebit.model

/**
 * One account with the split amounts of its contracts.
 */
data class AccountContractsUi(
    val account: String,
    val contracts: List<ContractSplitUi>
)
