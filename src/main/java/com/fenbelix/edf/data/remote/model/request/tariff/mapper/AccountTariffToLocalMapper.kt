/*
 * Builds the local account tariff model from one account response and a contract list supplied by
 * the caller, passing the response fields through in order.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import com.fenbelix.edf.data.remote.model.response.tariff.AccountTariffResponse
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffLocalModel
import javax.inject.Inject

class AccountTariffToLocalMapper @Inject constructor() {

    /**
     * The multi-MPAN flag is true only for the exact string "true", so null or any other text
     * gives false. Null debt amount and debt age become empty strings.
     */
    fun toLocal(
        accountTariff: AccountTariffResponse,
        contracts: List<ContractsTariffLocalModel>
    ): AccountTariffLocalModel = AccountTariffLocalModel(
        accountTariff.outcome,
        accountTariff.account,
        accountTariff.accountBalance,
        accountTariff.currentPayType,
        (accountTariff.isMultiMPAN ?: "") == "true",
        accountTariff.overdueDebtAmount ?: "",
        accountTariff.debtAge ?: "",
        accountTariff.preferPayDay,
        contracts
    )

}
