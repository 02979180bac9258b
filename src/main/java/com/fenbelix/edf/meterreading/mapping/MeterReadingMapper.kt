/*
 * Turns a readings presentation model into the screen's ReadingsUiModel: one FuelUiModel per
 * contract, plus a summary of which meter types are present. Each contract, or each opening meter
 * read when the account has no contracts, is matched to its ContractStatusUiModel by contract id.
 * MeterReadingPresentationFactory then builds the entry. The account's isReadyForRead flag is
 * passed as showSmart to every entry. A missing status, or an account with neither contracts nor
 * opening reads, throws IllegalStateException.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.meter.injection.AccountWithReadReadiness
import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterPresence
import com.fenbelix.edf.fuel.MeterType
import com.fenbelix.edf.fuel.ReadingsPresentationModel
import com.fenbelix.edf.fuel.ReadingsUiModel
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.OpeningMeterReadUiModel
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import javax.inject.Inject

class MeterReadingMapper @Inject constructor(private val fuelUiModelFactory: MeterReadingPresentationFactory) {

    /**
     * Opening reads pass no pending reads and no next best action. With these nulls,
     * MeterReadingButtonProvider evaluates the opening read state.
     */
    private fun mapOpeningMeterRead(
            openingMeterRead: OpeningMeterReadUiModel,
            contractStatus: ContractStatusUiModel,
            showSmart: Boolean
    ): FuelUiModel = fuelUiModelFactory.createContractPresentation(
            Contract(
                    account = openingMeterRead.account,
                    contract = openingMeterRead.contract
            ),
            contractStatus,
            null,
            null,
            showSmart
    )

    /**
     * If several statuses share an id, the first match wins. No match throws IllegalStateException
     * naming the id, which aborts the whole mapping.
     */
    private fun findContractStatus(
            contractStatuses: List<ContractStatusUiModel>,
            contractId: String
    ): ContractStatusUiModel {
        return contractStatuses.firstOrNull { contractId == it.contractId }
                ?: throw IllegalStateException("Contract not found for contractId: $contractId")
    }

    private fun mapContract(
            contractStatus: ContractStatusUiModel,
            contract: Contract,
            pendingReads: PendingReads?,
            nextBestActionUiModel: NextBestActionUiModel?,
            showSmart: Boolean
    ): FuelUiModel = fuelUiModelFactory.createContractPresentation(
            contract,
            contractStatus,
            pendingReads,
            nextBestActionUiModel,
            showSmart
    )

    private fun mapOpeningMeterReads(
            openingMeterReads: List<OpeningMeterReadUiModel>,
            contractStatuses: List<ContractStatusUiModel>,
            showSmart: Boolean
    ): List<FuelUiModel> =
            openingMeterReads.map {
                mapOpeningMeterRead(
                        it,
                        findContractStatus(contractStatuses, it.contract),
                        showSmart
                )
            }

    private fun mapContracts(
            contractStatuses: List<ContractStatusUiModel>,
            accountWithReadReadiness: AccountWithReadReadiness,
            pendingReads: PendingReads?,
            nextBestActionUiModel: NextBestActionUiModel?
    ): List<FuelUiModel> =
            accountWithReadReadiness.account.let {
                // Null lists become empty lists, so the checks below only need isEmpty.
                Pair(it.contracts ?: emptyList(), it.openingMeterReads ?: emptyList())
            }.let { (contracts, openingMeterReads) ->
                accountWithReadReadiness.isReadyForRead.let { showSmart ->
                    if (contracts.isEmpty()) {
                        // Contracts take precedence: opening meter reads are mapped only when the
                        // contract list is empty, and having neither is an error.
                        if (openingMeterReads.isEmpty()) {
                            throw IllegalStateException("Contracts and Opening Meter Reads are empty")
                        }

                        // Because let is inline, this return leaves mapContracts itself and skips
                        // the contract mapping below.
                        return mapOpeningMeterReads(openingMeterReads, contractStatuses, showSmart)
                    }
                    // Every contract receives the same pendingReads and nextBestActionUiModel.
                    contracts.map {
                        mapContract(
                                findContractStatus(contractStatuses, it.contract),
                                it,
                                pendingReads,
                                nextBestActionUiModel,
                                showSmart
                        )
                    }
                }
            }

    /**
     * Only SMART and STANDARD entries are counted. For example, one of each gives
     * SMART_AND_NON_SMART, and an empty list gives NO_METERS.
     */
    private fun summarizeMeterTypes(contractPresentations: List<FuelUiModel>): MeterPresence {
        val hasNonSmart = contractPresentations.any { it.meterType == MeterType.STANDARD }
        val hasSmart = contractPresentations.any { it.meterType == MeterType.SMART }
        return when {
            hasSmart && hasNonSmart -> MeterPresence.SMART_AND_NON_SMART
            hasSmart -> MeterPresence.ALL_SMART
            hasNonSmart -> MeterPresence.ALL_NON_SMART
            else -> MeterPresence.NO_METERS
        }
    }

    /**
     * Statuses come from accountStatusUiModel.contracts, while the contracts to show come from
     * accountWithReadReadiness.account.
     */
    fun toPresentationModel(presentationModel: ReadingsPresentationModel): ReadingsUiModel {
        val contractPresentations =
                mapContracts(
                        presentationModel.accountStatusUiModel.contracts,
                        presentationModel.accountWithReadReadiness,
                        presentationModel.pendingReads,
                        presentationModel.nextBestActionUiModel)
        return ReadingsUiModel(
                contractPresentations,
                summarizeMeterTypes(contractPresentations)
        )
    }

}
