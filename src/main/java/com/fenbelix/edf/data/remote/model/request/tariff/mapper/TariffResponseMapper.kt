package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.tariff.TariffResponse
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.TariffLocalModel

class TariffResponseMapper(
    private val contractTariffMapper: ContractTariffToLocalMapper,
    private val accountTariffMapper: AccountTariffToLocalMapper,
    private val contractTariffConsolidator: ContractTariffConsolidator
) : Mapper<TariffResponse, TariffLocalModel>() {

    /**
     * Contracts are mapped to local models, then consolidated using the account's multi-MPAN flag
     * before being attached to their account.
     */
    private fun mapAccounts(response: TariffResponse): List<AccountTariffLocalModel> =
        response.result.accounts.map { accounts ->
            accountTariffMapper.toLocal(
                accounts,
                accounts.contracts?.let {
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
