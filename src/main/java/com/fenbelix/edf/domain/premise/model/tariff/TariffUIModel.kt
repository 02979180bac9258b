package com.fenbelix.edf.domain.premise.model.tariff

/**
 * The customer's tariffs per account, as the screens use them.
 */
class TariffUIModel(
        val outcome: String,
        val customerID: String,
        val accounts: List<AccountTariffUIModel>
)
