package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelType
import i.c.q
import i.c.y.i_2

class FirstAccountNumberForFuel(
    private val fuelType: FuelType
) : i_2<List<AccountStatusUiModel>, q<String>> {

    /**
     * first throws NoSuchElementException when no account matches, and a contract-less account
     * throws before matching.
     */
    override fun apply(accounts: List<AccountStatusUiModel>): q<String> =
        accounts.first { it.contracts.first().fuelType == fuelType }
            .let { q.p(it.accountNumber) }

}
