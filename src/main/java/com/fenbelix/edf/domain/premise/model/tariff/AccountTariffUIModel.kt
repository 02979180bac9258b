/*
 * UI-side account tariff data without the local model's pay type, debt and pay-day fields.
 */
package com.fenbelix.edf.domain.premise.model.tariff

class AccountTariffUIModel(
        val outcome: String,
        val account: String,
        val accountBalance: String,
        val isMultiMPAN: Boolean,
        val contracts: List<ContractsTariffUIModel>?,
)
