package com.fenbelix.edf.domain.premise.model.tariff

/**
 * The customer's tariffs as kept in the dashboard store; a blank outcome marks an empty value.
 */
data class TariffLocalModel(
        val outcome: String = "",
        val customerID: String = "",
        val accounts: List<AccountTariffLocalModel> = arrayListOf()
)
