/*
 * Builds AccountContractsLocal from the account number of one split response entry and a contract
 * list supplied by the caller. DirectDebitSplitAmountResponseMapper passes that list already
 * consolidated, and a null list stays null.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper

import com.fenbelix.edf.core.directdebit.model.AccountContractsLocal
import com.fenbelix.edf.core.directdebit.model.ContractSplitLocal
import com.fenbelix.edf.data.remote.model.response.direct_debit.AccountDirectDebitSplitAmountResponse
import javax.inject.Inject

/**
 * Pairs an account of the split response with its already mapped contracts.
 */
class AccountDirectDebitSplitAmountToLocalMapper @Inject constructor() {

    fun toLocal(
        account: AccountDirectDebitSplitAmountResponse,
        contracts: List<ContractSplitLocal>?
    ) = AccountContractsLocal(account.account, contracts)
}
