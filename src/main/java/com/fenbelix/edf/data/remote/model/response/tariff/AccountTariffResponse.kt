/*
 * Describes one account in a tariff reply: its balance, pay type, debt details, preferred pay day
 * and contracts.
 */
package com.fenbelix.edf.data.remote.model.response.tariff

class AccountTariffResponse(
        val outcome: String,
        val account: String,
        val accountBalance: String,
        val currentPayType: String,
        val isMultiMPAN: String?,
        val overdueDebtAmount: String?,
        val debtAge: String?,
        val preferPayDay: String,
        val contracts: List<ContractsTariffResponse>?
)
