package com.fenbelix.edf.di.tariff

import com.fenbelix.edf.core.directdebit.model.DirectDebitCurrentAmounts
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.fuel.FuelType
import javax.inject.Inject

class DirectDebitSplitCalculator @Inject constructor() {

    /**
     * Returns the agreed electricity and gas amounts for one account. If no account matches
     * accountId, or it has no contracts, both amounts are 0.
     */
    fun calculateSplitAmounts(directDebitSplitAmountUiModel: DirectDebitSplitUi, accountId: String): DirectDebitCurrentAmounts {
        var totalElectricAmount = 0f
        var totalGasAmount = 0f

        // Only the first account with this id is used.
        val accountContracts = directDebitSplitAmountUiModel.accounts.filter { it.account == accountId }
        accountContracts
            .firstOrNull()
            ?.contracts
            ?.map { contractSplitUi ->
                if (contractSplitUi.fuelName == FuelType.GAS) {
                    // Several contracts of the same fuel add up to that fuel's total.
                    totalGasAmount += contractSplitUi.agreedAmount.toFloat()
                } else {
                    totalElectricAmount += contractSplitUi.agreedAmount.toFloat()
                }
            }

        return DirectDebitCurrentAmounts(totalElectricAmount, totalGasAmount)
    }
}
