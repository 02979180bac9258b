/*
 * Bundles one account's tariff model with its customer type, fuel type string, JWT user header and
 * contract list as an immutable data holder with no logic.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.domain.premise.model.contract.ContractLocalModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffUIModel

data class AccountAndContracts(
    val account: AccountTariffUIModel,
    val customerType: CustomerTypeLocal,
    val fuelType: String,
    val jwtUserHeader: JwtUserHeader,
    val contracts: List<ContractLocalModel>
)
