/*
 * Display data for one contract's status: dates as validation results, fuel, meter and read
 * details, and whether it has ended.
 */
package com.fenbelix.edf.domain.premise.model.contract

import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.util.datevalidation.DateValidationResult

/**
 * Only serialNumber and smartMeterCode may be null.
 */
data class ContractStatusUiModel(
    val contractId: String,
    val serialNumber: String?,
    val contractEndDate: DateValidationResult,
    val contractStartDate: DateValidationResult,
    val fuelType: FuelType,
    val smartMeterSendFrequency: SmartMeterSendFrequency,
    val isSmartMeter: Boolean,
    val meterReadStatus: MeterReadStatusUi,
    val previousMeterReadDate: DateValidationResult,
    val isEndedContract: Boolean,
    val productName: String,
    val smartMeterCode: String?
)
