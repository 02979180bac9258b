/*
 * Picks the account number of the first account whose first contract has the given fuel, and wraps
 * it in a Single for use with flatMap.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelType
import io.reactivex.Single
import io.reactivex.functions.Function

class FirstAccountNumberForFuel(
    private val fuelType: FuelType
) : Function<List<AccountStatusUiModel>, Single<String>> {

    /**
     * If no account matches, first throws NoSuchElementException from apply, and the surrounding
     * stream fails.
     */
    override fun apply(accounts: List<AccountStatusUiModel>): Single<String> =
        accounts.first { it.contracts.first().fuelType == fuelType }
            .let { Single.just(it.accountNumber) }

}
