package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper

import com.fenbelix.edf.core.directdebit.model.ContractSplitLocal
import com.fenbelix.edf.data.remote.model.response.direct_debit.ContractDirectDebitSplitAmountResponse
import javax.inject.Inject

/**
 * Keeps the fields of one contract register that the stored direct debit split needs.
 */
class ContractDirectDebitSplitAmountToLocalMapper @Inject constructor() {

    /**
     * The arguments are positional, so their order must match ContractSplitLocal's constructor.
     */
    fun toLocal(contract: ContractDirectDebitSplitAmountResponse) = ContractSplitLocal(
        contract.contract,
        contract.fuelName,
        contract.contractEndDate,
        contract.agreedAmount
    )
}
