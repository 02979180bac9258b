/*
 * Decides whether a tariff contract is due for renewal. It looks up the matching local contract
 * and checks that it is LIVE and ends within the next 90 days.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.domain.premise.model.contract.ContractLocalModel
import com.fenbelix.edf.domain.premise.model.contract.ContractStatusLocal
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffUIModel

fun isEligibleContract(
    contract: ContractsTariffUIModel,
    daysUntilContractEnd: DaysUntilContractEnd,
    applicableContracts: List<ContractLocalModel>
): Boolean {
    return contract.isContractEndingSoon(daysUntilContractEnd, applicableContracts)
}

private fun ContractsTariffUIModel.isContractEndingSoon(
    daysUntilContractEnd: DaysUntilContractEnd,
    applicableContracts: List<ContractLocalModel>
): Boolean {
    val contract: ContractLocalModel =
        applicableContracts.firstOrNull { this.contract == it.contractId }
            ?: throw IllegalStateException("Contract not found")
    return if (contract.contractEndDate is DateValidationResult.ValidDate) {
        val daysUntilEnd = daysUntilContractEnd.daysUntil(contract.contractEndDate.dateTime)
        // Today and past dates are excluded: 0 days gives false, 1 and 90 give true, and 91 gives
        // false. An invalid end date gives false.
        contract.contractStatus == ContractStatusLocal.LIVE && daysUntilEnd > 0 && daysUntilEnd <= 90
    } else {
        false
    }
}
