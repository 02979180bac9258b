/*
 * Finds the current direct debit electricity and gas amounts for one account in the split model,
 * returning 0 for a fuel with no matching contract.
 */
package com.fenbelix.edf.di.tariff

import com.fenbelix.edf.core.directdebit.model.DirectDebitCurrentAmounts
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.fuel.FuelType
import javax.inject.Inject

class DirectDebitSplitCalculator @Inject constructor() {

    fun calculateSplitAmounts(directDebitSplitAmountUiModel: DirectDebitSplitUi, accountId: String): DirectDebitCurrentAmounts {
        var totalElectricAmount = 0f
        var totalGasAmount = 0f

        // Only the first account entry with this ID is read, and an unknown ID leaves both amounts
        // at 0.
        val accountContracts = directDebitSplitAmountUiModel.accounts.filter { it.account == accountId }
        accountContracts
            .firstOrNull()
            ?.contracts
            ?.map { contractSplitUi ->
                if (contractSplitUi.fuelName == FuelType.GAS) {
                    totalGasAmount = contractSplitUi.agreedAmount.toFloat()
                } else {
                    totalElectricAmount = contractSplitUi.agreedAmount.toFloat()
                }
            }

        return DirectDebitCurrentAmounts(totalElectricAmount, totalGasAmount)
    }
}
