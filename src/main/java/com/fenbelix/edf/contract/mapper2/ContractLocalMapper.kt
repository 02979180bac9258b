/*
 * Turns a remote Contract response into the ContractLocalModel the app keeps. Code-like fields go
 * through the injected mappers for smart-meter support, fuel type, meter read status and contract
 * status. The three date strings are parsed with one shared yyyy-MM-dd formatter. Missing serial
 * number, smart meter code and point of delivery become empty strings, and a missing statusInfo
 * becomes an empty list, so the local model holds no null for those fields.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.data.remote.model.response.account.Contract
import com.fenbelix.edf.domain.premise.model.contract.ContractLocalModel
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterSendFrequency
import com.fenbelix.edf.util.validateAndParseDateTime
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class ContractLocalMapper @Inject constructor(
        private val smartMeterMapper: SmartMeterTypeChecker,
        private val fuelTypeMapper: FuelDivisionMapper,
        private val meterReadStatusMapper: MeterReadStatusMapper,
        private val contractStatusMapper: ContractStatusMapper
) {

    /**
     * Built on first use and then reused for the start date, end date and previous meter read
     * date.
     */
    private val dateFormat by lazy { DateTimeFormat.forPattern("yyyy-MM-dd") }

    /**
     * True only for the exact status code E0037; a null or any other code counts as not ended.
     */
    private fun isContractEnded(contract: Contract) = contract.contractStatus == "E0037"

    fun toLocalModel(contract: Contract): ContractLocalModel {
        return ContractLocalModel(
                acquisitionStatus = contract.acquisitionStatus,
                contractId = contract.contract,
                serialNumber = contract.serialNumber ?: "",
                isSmartMeter = smartMeterMapper.isSupportedSmartMeterType(contract.isAdvanceMeter),
                fuelType = fuelTypeMapper.toFuelType(contract.division),
                contractEndDate = dateFormat.validateAndParseDateTime(contract.contractEndDate),
                contractStartDate = dateFormat.validateAndParseDateTime(contract.contractStartDate),
                meterReadStatus = meterReadStatusMapper.meterReadStatus(contract),
                contractStatus = contractStatusMapper.findByCode(contract.contractStatus),
                previousMeterReadDate = dateFormat.validateAndParseDateTime(contract.lastMeterReadingDate),
                isEndedContract = isContractEnded(contract),
                productName = contract.productName,
                smartMeterSendFrequency = SmartMeterSendFrequency.from(contract.hasMeterReadConsent),
                statusInfo = contract.statusInfo ?: emptyList(),
                smartMeterCode = contract.isAdvanceMeter ?: "",
                pointOfDelivery = contract.pointOfDelivery ?: ""
        )
    }
}
