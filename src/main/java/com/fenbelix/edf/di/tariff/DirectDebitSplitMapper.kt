/*
 * Converts the local direct debit split model into its UI form, keeping account and contract order
 * and turning each contract's fuel name into a FuelType.
 */
package com.fenbelix.edf.di.tariff

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.core.directdebit.model.AccountContractsUi
import com.fenbelix.edf.core.directdebit.model.ContractSplitUi
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitLocal
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.fuel.FuelType
import javax.inject.Inject

class DirectDebitSplitMapper @Inject constructor() : Mapper<DirectDebitSplitLocal, DirectDebitSplitUi>() {

    private fun toFuelType(fuelName: String): FuelType {
        // Only a case-insensitive match of "gas", such as "GAS" or "Gas", gives GAS; every other
        // name, including unrecognised ones, is treated as electricity.
        return if (fuelName.equals("gas", ignoreCase = true)) FuelType.GAS else FuelType.ELECTRICITY
    }

    override fun map(from: DirectDebitSplitLocal): DirectDebitSplitUi {
        val accounts = mutableListOf<AccountContractsUi>()

        from.accounts.forEach { accountContracts ->
            val contracts = mutableListOf<ContractSplitUi>()
            // A null contracts list yields an account with an empty contract list, so every local
            // account still appears in the UI model.
            accountContracts.contracts?.forEach { contract ->
                contracts.add(
                    ContractSplitUi(
                        contract.contract,
                        toFuelType(contract.fuelName),
                        contract.contractEndDate,
                        contract.agreedAmount
                    )
                )
            }
            accounts.add(AccountContractsUi(accountContracts.account, contracts))
        }

        return DirectDebitSplitUi(customerId = from.customerId, accounts = accounts)
    }
}
