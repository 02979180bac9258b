/*
 * Bundles one contract's identifiers, its start, end and previous-read dates as
 * DateValidationResult values, and its fuel, meter and status data; only acquisitionStatus,
 * statusInfo and pointOfDelivery may be null.
 */
package com.fenbelix.edf.domain.premise.model.contract

import com.fenbelix.edf.data.remote.model.response.account.StatusInfo
import com.fenbelix.edf.util.datevalidation.DateValidationResult

/**
 * Being a data class, equals, hashCode and copy work over all sixteen constructor properties.
 */
data class ContractLocalModel(
    val contractId: String,
    val serialNumber: String,
    val contractEndDate: DateValidationResult,
    val contractStartDate: DateValidationResult,
    val contractStatus: ContractStatusLocal,
    val fuelType: FuelTypeLocal,
    val isSmartMeter: Boolean,
    val smartMeterSendFrequency: SmartMeterSendFrequency,
    val meterReadStatus: MeterReadStatusLocal,
    val previousMeterReadDate: DateValidationResult,
    val isEndedContract: Boolean,
    val productName: String,
    val acquisitionStatus: String?,
    val statusInfo: List<StatusInfo>?,
    val smartMeterCode: String,
    val pointOfDelivery: String?
)
