package com.fenbelix.edf.domain.premise.model.tariff

/**
 * The account levels description
 */
data class AccountTariffLocalModel(
        val outcome: String = "",
        val account: String = "",
        val accountBalance: String = "",
        val currentPayType: String = "",
        val isMultiMPAN: Boolean = false,
        val overdueDebtAmount: String = "",
        val debtAge: String = "",
        val preferPayDay: String = "",
        val contracts: List<ContractsTariffLocalModel>? = arrayListOf()
)
