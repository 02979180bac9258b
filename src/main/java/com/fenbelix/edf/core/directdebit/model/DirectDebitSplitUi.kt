package com.fenbelix.edf.core.directdebit.model

/**
 * The customer's direct debit amounts split per account and contract, as the screens use them.
 */
data class DirectDebitSplitUi(
    val customerId: String,
    val accounts: List<AccountContractsUi>
)
