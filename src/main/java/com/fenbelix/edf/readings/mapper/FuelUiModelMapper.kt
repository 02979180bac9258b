/*
 * Builds a FuelUiModel from a FuelDataPresentationModel by looking up the contract's status and
 * passing it, with the pending reads and next best action, to MeterReadingPresentationFactory.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel2.FuelDataPresentationModel
import com.fenbelix.edf.meterreading.mapping.MeterReadingPresentationFactory
import javax.inject.Inject

class FuelUiModelMapper @Inject constructor(
    private val fuelUiModelFactory: MeterReadingPresentationFactory
) : Mapper<FuelDataPresentationModel, FuelUiModel>() {

    /**
     * Uses the first status with a matching id; throws an IllegalStateException without a message
     * if the account status has none.
     */
    private fun findContractStatus(from: FuelDataPresentationModel): ContractStatusUiModel {
        return from.accountStatusUiModel.contracts.firstOrNull { from.contract.contract == it.contractId }
            ?: throw IllegalStateException()
    }

    override fun map(from: FuelDataPresentationModel): FuelUiModel {
        return fuelUiModelFactory.createContractPresentation(
            contract = from.contract,
            contractStatus = findContractStatus(from),
            pendingReads = from.pendingReads,
            nextBestActionUiModel = from.nextBestActionUiModel,
            showSmart = null
        )
    }
}
