/*
 * Turns the local tariff model into the UI model, account by account and contract by contract.
 * Each contract gets a division name from its code, and a fuel name that falls back to the tariff
 * description when the code is unknown. Rates and the standing charge get unit text from string
 * resources appended, and the green-deal text becomes a boolean.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import android.content.res.Resources
import com.edf.mobile.R
import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.domain.premise.model.tariff.AccountTariffUIModel
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffUIModel
import com.fenbelix.edf.domain.premise.model.tariff.MultiMpanTariffDetailsUIModel
import com.fenbelix.edf.domain.premise.model.tariff.TariffLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import javax.inject.Inject

class TariffLocalToUIModelMapper @Inject constructor(private val resources: Resources) :
    Mapper<TariffLocalModel, TariffUIModel>() {

    companion object {
        private const val GAS = "gas"
        const val DIV_ELECTRICITY = "Electricity"
        const val DIV_GAS = "Gas"
    }

    // Mapping the division type based on its code
    private fun getDivisionType(division: String): String {
        // Only the codes "01" and "02" are recognised. Any other code, empty included, gives an
        // empty string, which getFuelName then treats as unknown.
        return when (division) {
            "01" -> DIV_ELECTRICITY
            "02" -> DIV_GAS
            else -> ""
        }
    }

    // Mapping the fuel type based on the tariff description when the division type is unknown
    private fun getFuelName(divisionType: String, tariffDescription: String): String {
        return when (divisionType.isEmpty()) {
            true -> {
                // contains is case-sensitive, so "Gas Saver" has no "gas" and maps to Electricity,
                // while "dual gas" maps to Gas.
                if (tariffDescription.contains(GAS)) DIV_GAS else DIV_ELECTRICITY
            }
            false -> divisionType
        }
    }

    /**
     * Returns true only for the exact string "true".
     */
    private fun getGreenDealFlag(flag: String): Boolean {
        return flag.isNotEmpty() && flag == "true"
    }

    /**
     * Accounts keep their input order, and each contract copies its account number so the UI entry
     * carries it on its own.
     */
    override fun map(from: TariffLocalModel): TariffUIModel {
        val accounts = mutableListOf<AccountTariffUIModel>()
        from.accounts.forEach { accountTariffLocalModel ->
            val contracts = mutableListOf<ContractsTariffUIModel>()
            accountTariffLocalModel.contracts?.forEach {
                val divisionType = getDivisionType(it.division)
                // A blank rate or standing charge still gets its unit text appended, so that field
                // then holds only the unit text.
                contracts.add(
                    ContractsTariffUIModel(
                        accountTariffLocalModel.account,
                        it.contract,
                        getFuelName(divisionType, it.tariffDescription),
                        it.contractEndDate,
                        it.tariffDescription,
                        divisionType,
                        it.standingCharge + resources.getString(R.string.p_per_day),
                        it.meterType,
                        it.registerUnitRate + resources.getString(R.string.p_per_kwh),
                        it.registerUnitRateDay + resources.getString(R.string.p_per_kwh),
                        it.registerUnitRateNight + resources.getString(R.string.p_per_kwh),
                        it.registerType,
                        getGreenDealFlag(it.isGreenDealFlag),
                        it.meterIds,
                        it.isComplexMeter,
                        it.multiMpanDetails?.map { MultiMpanTariffDetailsUIModel(it.tariffName, it.endDate) }
                    )
                )
            }
            // Accounts with null contracts are still added, with no contracts.
            accounts.add(
                AccountTariffUIModel(
                    accountTariffLocalModel.outcome,
                    accountTariffLocalModel.account,
                    accountTariffLocalModel.accountBalance,
                    accountTariffLocalModel.isMultiMPAN,
                    contracts
                )
            )
        }
        return TariffUIModel(
            from.outcome,
            from.customerID,
            accounts
        )
    }
}
