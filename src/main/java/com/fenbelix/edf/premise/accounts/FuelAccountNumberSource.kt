/*
 * Looks up the PAYG accounts, passes them through the identity mapping and yields the number of
 * the first account on the requested fuel.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.payg.GetPaygAccounts
import io.reactivex.Single
import javax.inject.Inject

class FuelAccountNumberSource @Inject constructor(private val getFilteredAccountListUseCase: GetPaygAccounts) {

    fun getAccountNumberForFuel(fuelType: FuelType): Single<String> =
        getFilteredAccountListUseCase.getPaygAccounts().map(AccountListIdentity).flatMap(FirstAccountNumberForFuel(fuelType))

}
