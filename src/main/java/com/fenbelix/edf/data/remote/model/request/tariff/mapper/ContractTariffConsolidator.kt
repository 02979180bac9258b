/*
 * Merges an account's contract registers into one display entry per tariff, splitting them first
 * by division and then by tariff description. consolidateSameContracts is the entry point. For
 * each description group, consolidateByDescription takes one of three branches: multi-MPAN,
 * day/night or plain. The first two rebuild unit rates and standing charges and blank any value
 * that differs across the registers compared. Every branch records the group's contract ids and
 * whether the meter is complex.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffLocalModel
import com.fenbelix.edf.domain.premise.model.tariff.MultiMpanTariffDetailsLocalModel
import javax.inject.Inject

class ContractTariffConsolidator @Inject constructor() {
    /**
     * Receives one division's contracts. The multi-MPAN and day/night branches read rates from
     * this whole list, while meter ids and the complex flag come from the current description
     * group only.
     */
    private fun consolidateByDescription(
        contracts: List<ContractsTariffLocalModel>,
        isMultiMpan: Boolean
    ) =
        contracts.groupByDescription().map {
            var dayNightOption = false
            // This register is the base copied by every branch. groupBy never yields an empty
            // group, so first() cannot fail here.
            val contractsLocal = it.value
                .first()

            // This checks only the current description group, so a group needs both a DAY and a
            // NIGHT register to select the day/night branch.
            if (it.value.any { it.registerType == "DAY" } && it.value.any { it.registerType == "NIGHT" }) {
                dayNightOption = true
            }
            // isMultiMpan is tested first, so a multi-MPAN account takes that branch even when the
            // group also has day and night registers. The plain branch keeps the first register's
            // rates and charge unchanged.
            val contractsTariffAssociation = when {
                // Take the first entry for unit rates and standing charges
                isMultiMpan -> {
                    val registerUnitRate = contracts.first().registerUnitRate
                    var standingCharge = contracts.first().standingCharge
                    // For example, a DAY register at 30 and a NIGHT register at 15 differ, so
                    // unitRate becomes "", while the day and night rates below resolve to "30" and
                    // "15".
                    var unitRate: String =
                        if (contracts.size > 1 && !contracts.areAllUnitRatesSame()) {
                            // if there are different standing charges/unit rates, then we do not display a value for them
                            ""
                        } else {
                            registerUnitRate
                        }
                    // When the rates match, day and night take a DAY or NIGHT register's own
                    // rate, or the first register's rate when there is no such register.
                    var unitRateDay: String = contracts.let {
                        if (it.size > 1) {
                            val dayRates = it.filter { it.registerType == "DAY" }

                            // Only DAY registers are compared here, so differing NIGHT or STD
                            // rates do not blank the day rate. An empty DAY list counts as
                            // matching.
                            if (!dayRates.areAllUnitRatesSame()) {
                                ""
                            } else dayRates.firstOrNull()?.registerUnitRate ?: registerUnitRate
                        } else {
                            registerUnitRate
                        }
                    }
                    // Mirrors the day rate, using NIGHT registers only.
                    var unitRateNight: String = contracts.let {
                        if (it.size > 1) {
                            val nightRates = it.filter { it.registerType == "NIGHT" }
                            if (!nightRates.areAllUnitRatesSame()) {
                                ""
                            } else nightRates.firstOrNull()?.registerUnitRate ?: registerUnitRate
                        } else {
                            registerUnitRate
                        }
                    }

                    // The standing charge is blanked only when the list holds more than one
                    // contract and the charges differ. A single contract keeps its own charge.
                    if (isMultiMpan && contracts.size > 1 && !contracts.areAllStandingChargesSame()) {
                        standingCharge = ""
                    }
                    val complexMeter = isComplexMeter(it.value)

                    // Builds one name and end-date pair per contract in the whole division list,
                    // not only per contract in this description group.
                    val meterDetails = contracts.map {
                        MultiMpanTariffDetailsLocalModel(
                            it.tariffDescription,
                            it.contractEndDate
                        )
                    }

                    // Only this branch fills multiMpanDetails. The other branches keep whatever
                    // the first register already holds.
                    contractsLocal.copy(
                        standingCharge = standingCharge,
                        registerUnitRate = unitRate,
                        registerUnitRateDay = unitRateDay,
                        registerUnitRateNight = unitRateNight,
                        meterIds = it.value.map { it.contract },
                        isComplexMeter = complexMeter,
                        multiMpanDetails = meterDetails
                    )
                }
                // Day/night tariffs: take the first entry for standing charges and the first day and night entries for their unit rates
                dayNightOption -> {
                    val standingCharge = contracts.first().standingCharge

                    // first() cannot throw here, because dayNightOption means this description
                    // group holds both a DAY and a NIGHT register, and the group is a subset of
                    // contracts.
                    val allDayContracts = contracts.first { it.registerType == "DAY" }
                    val allNightContracts = contracts.first { it.registerType == "NIGHT" }
                    var unitRate = contracts.first().registerUnitRate
                    var unitRateDay = allDayContracts.registerUnitRate
                    var unitRateNight = allNightContracts.registerUnitRate

                    // if the unit rates differ, we display an empty string instead
                    unitRate = if (contracts.size > 1 && !contracts.areAllUnitRatesSame()) {
                        ""
                    } else unitRate

                    // Uses the same blanking rule as the multi-MPAN branch but with no fallback: a
                    // matching day rate is always the first DAY register's rate.
                    unitRateDay = contracts.let {
                        if (it.size > 1) {
                            val dayRates = it.filter { it.registerType == "DAY" }

                            if (!dayRates.areAllUnitRatesSame()) {
                                ""
                            } else unitRateDay
                        } else {
                            unitRateDay
                        }
                    }

                    unitRateNight = contracts.let {
                        if (it.size > 1) {
                            val nightRates = it.filter { it.registerType == "NIGHT" }
                            if (!nightRates.areAllUnitRatesSame()) {
                                ""
                            } else unitRateNight
                        } else {
                            unitRateNight
                        }
                    }

                    // isMultiMpan is always false inside this branch, so the standing charge is
                    // always the first contract's charge.
                    contractsLocal.copy(
                        standingCharge = if (isMultiMpan && contracts.size > 1 && !contracts.areAllStandingChargesSame()) {
                            ""
                        } else {
                            standingCharge
                        },
                        registerUnitRate = unitRate,
                        registerUnitRateDay = unitRateDay,
                        registerUnitRateNight = unitRateNight,
                        meterIds = it.value.map { it.contract },
                        isComplexMeter = isComplexMeter(it.value)
                    )
                }
                else -> contractsLocal.copy(
                    meterIds = it.value.map { it.contract },
                    isComplexMeter = isComplexMeter(it.value)
                )
            }

            contractsTariffAssociation
        }

    /**
     * groupBy keeps keys in order of first appearance, so the output follows the input order of
     * descriptions.
     */
    private fun List<ContractsTariffLocalModel>.groupByDescription(): Map<String, List<ContractsTariffLocalModel>> =
        groupBy { it.tariffDescription }

    private fun List<ContractsTariffLocalModel>.groupByDivision(): Map<String, List<ContractsTariffLocalModel>> =
        groupBy { it.division }

    // A meter is complex when any of its registers is neither DAY, NIGHT nor STD
    private fun isComplexMeter(contracts: List<ContractsTariffLocalModel>): Boolean =
        contracts.any { it.registerType != "DAY" && it.registerType != "NIGHT" && it.registerType != "STD" }

    /**
     * Returns one model per distinct division and description pair, with divisions in order of
     * first appearance. An empty input gives an empty list.
     */
    fun consolidateSameContracts(
        contracts: List<ContractsTariffLocalModel>,
        isMultiMPAN: Boolean
    ) =
        contracts
            .groupByDivision()
            .values
            .flatMap { consolidateByDescription(it, isMultiMPAN) }
}
