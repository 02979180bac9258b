package com.fenbelix.edf.core.directdebit.model

/**
 * One account of the stored direct debit split; contracts may be missing.
 */
data class AccountContractsLocal(
    val account: String,
    val contracts: List<ContractSplitLocal>?
)
