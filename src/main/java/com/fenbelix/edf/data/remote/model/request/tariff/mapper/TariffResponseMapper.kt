/*
 * Maps the whole tariff response to the local model. For each account, every contract is mapped
 * with ContractTariffToLocalMapper, the resulting list is consolidated, and the account is built
 * around it with AccountTariffToLocalMapper.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.tariff.TariffResponse
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.TariffLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffLocalModel
import javax.inject.Inject

class TariffResponseMapper @Inject constructor(
    private val contractTariffMapper: ContractTariffToLocalMapper,
    private val accountTariffMapper: AccountTariffToLocalMapper,
    private val contractTariffConsolidator: ContractTariffConsolidator
) : Mapper<TariffResponse, TariffLocalModel>() {

    private fun mapAccounts(response: TariffResponse): List<AccountTariffLocalModel> =
        response.result.accounts.map { accounts ->
            accountTariffMapper.toLocal(
                accounts,
                accounts.contracts?.let {
                    // Consolidation runs on the local models and needs the account's multi-MPAN
                    // flag, which is true only for the string "true". A null contract list becomes
                    // an empty list.
                    contractTariffConsolidator.consolidateSameContracts(
                        it.map(contractTariffMapper::toLocal),
                        (accounts.isMultiMPAN ?: "") == "true"
                    )
                } ?: listOf()
            )
        }

    override fun map(from: TariffResponse): TariffLocalModel {
        return TariffLocalModel(
            from.outcome,
            from.result.customerID,
            mapAccounts(from)
        )
    }

}

private const val DAY = "DAY"

private const val NIGHT = "NIGHT"

private const val STANDARD = "STD"

private const val END_DATE_INPUT_FORMAT = "yyyy-MM-dd"

/**
 * Compares every entry with the last one, so empty and single-entry lists count as the same.
 */
fun List<ContractsTariffLocalModel>.areAllStandingChargesSame(): Boolean {
    return all { contractsTariff ->
        contractsTariff.standingCharge == last().standingCharge
    }
}

/**
 * Applies the same rule to unit rates. The consolidator relies on an empty list counting as the
 * same.
 */
fun List<ContractsTariffLocalModel>.areAllUnitRatesSame(): Boolean {
    return all { contractsTariff ->
        contractsTariff.registerUnitRate == last().registerUnitRate
    }
}
