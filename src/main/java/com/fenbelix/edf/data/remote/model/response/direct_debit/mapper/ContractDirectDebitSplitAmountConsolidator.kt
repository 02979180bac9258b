package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper

import com.fenbelix.edf.core.directdebit.model.ContractSplitLocal
import javax.inject.Inject

/**
 * The server sends one entry per meter register, so a day/night contract comes twice with the same
 * agreed amount; this keeps one entry per contract so the amount is counted once.
 */
class ContractDirectDebitSplitAmountConsolidator @Inject constructor() {

    /**
     * Keeps the first entry of each contract id, in the order they arrive.
     */
    fun consolidateSameContracts(contracts: List<ContractSplitLocal>): List<ContractSplitLocal> =
        contracts.distinctBy { it.contract }
}
