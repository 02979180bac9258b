/*
 * Maps the stored ContractLocalModel to ContractStatusUiModel. Fuel type goes through
 * FuelTypeUiMapper, and meter read status goes through a private enum-to-enum lookup. Every other
 * field the UI model takes is copied as it is.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.ContractLocalModel
import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusLocal
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi
import javax.inject.Inject

/**
 * Converts the stored contract into its display model.
 */
class ContractStatusUiMapper @Inject constructor(private val fuelTypeMapper: FuelTypeUiMapper) {

    /**
     * The when lists every MeterReadStatusLocal value with no else, so a new value fails to
     * compile until it is mapped here; UNKNOWN is shown as NOT_READY.
     */
    private fun toMeterReadStatusUi(local: MeterReadStatusLocal) = when (local) {
        MeterReadStatusLocal.CLOSING   -> MeterReadStatusUi.CLOSING_METER_READING
        MeterReadStatusLocal.LIVE      -> MeterReadStatusUi.LIVE
        MeterReadStatusLocal.OPENING   -> MeterReadStatusUi.OPENING_METER_READING
        MeterReadStatusLocal.UNKNOWN -> MeterReadStatusUi.NOT_READY
    }

    /**
     * acquisitionStatus, contractStatus, statusInfo and pointOfDelivery from the local model are
     * not passed on to the UI model.
     */
    fun toUiModel(contract: ContractLocalModel) = ContractStatusUiModel(
            contractId = contract.contractId,
            serialNumber = contract.serialNumber,
            contractEndDate = contract.contractEndDate,
            contractStartDate = contract.contractStartDate,
            fuelType = fuelTypeMapper.toFuelTypeUi(contract.fuelType),
            smartMeterSendFrequency = contract.smartMeterSendFrequency,
            isSmartMeter = contract.isSmartMeter,
            meterReadStatus = toMeterReadStatusUi(contract.meterReadStatus),
            previousMeterReadDate = contract.previousMeterReadDate,
            isEndedContract = contract.isEndedContract,
            productName = contract.productName,
            smartMeterCode = contract.smartMeterCode
    )
}
