package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.core.directdebit.model.AccountContractsLocal
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitLocal
import com.fenbelix.edf.data.remote.model.response.direct_debit.DirectDebitSplitAmountResponse
import javax.inject.Inject

/**
 * Turns the direct debit split response into the model kept in the dashboard store: each account
 * with its contracts, one entry per contract.
 */
class DirectDebitSplitAmountResponseMapper @Inject constructor(
    private val contractDirectDebitSplitAmountMapper: ContractDirectDebitSplitAmountToLocalMapper,
    private val accountDirectDebitSplitAmountMapper: AccountDirectDebitSplitAmountToLocalMapper,
    private val contractDirectDebitSplitAmountConsolidator: ContractDirectDebitSplitAmountConsolidator
) : Mapper<DirectDebitSplitAmountResponse, DirectDebitSplitLocal>() {

    /**
     * A missing contract list stays missing rather than becoming empty.
     */
    private fun mapAccounts(response: DirectDebitSplitAmountResponse): List<AccountContractsLocal> =
        response.result.accounts.map { account ->
            accountDirectDebitSplitAmountMapper.toLocal(
                account,
                account.contracts?.let {
                    // Consolidation runs after mapping, on ContractSplitLocal.contract; repeated
                    // registers of one contract keep only the first, so its agreed amount counts
                    // once.
                    contractDirectDebitSplitAmountConsolidator.consolidateSameContracts(
                        it.map(contractDirectDebitSplitAmountMapper::toLocal)
                    )
                }
            )
        }

    /**
     * Outcome and customer id are copied as sent; an empty account list maps to an empty list.
     */
    override fun map(from: DirectDebitSplitAmountResponse): DirectDebitSplitLocal =
        DirectDebitSplitLocal(
            from.outcome,
            from.result.customerID,
            mapAccounts(from)
        )
}
