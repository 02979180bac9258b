/*
 * Fills a fuel UI model's rate readings with review entries. It finds the model's contract by ID
 * in the given list and takes the previous read date from that contract's first meter read
 * details. applyContractDetails is the entry point. It throws IllegalStateException when no
 * contract matches, when the details list is empty, or when a needed date is null.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterReadingItem
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import javax.inject.Inject

class PayloadContractToFuelUiModelTransformer @Inject constructor() {
    /**
     * Uses equality, and the first matching contract wins.
     */
    private fun findContractById(list: List<Contract>, contractId: String?): Contract? {
        return list.find { contractId == it.contract }
    }

    private fun getRateReadingList(
        fuelUiModel: FuelUiModel,
        previousMeterReadDate: String?,
        autoSubmit: String?
    ): List<MeterReadingItem.ReviewReading> {
        // Each rate reading becomes one ReviewReading, so the count is unchanged, and every entry
        // gets the same submitted date and auto-submit value.
        return fuelUiModel.rateReadings.map {
            // A null title becomes an empty string. With no rate readings, the null check on
            // previousMeterReadDate never runs and nothing is thrown.
            MeterReadingItem.ReviewReading(
                title = it.title ?: "",
                meterReadingValue = it.meterReadingValue,
                previousMeterReadingValue = it.previousMeterReadingValue,
                meterReadCategory = it.meterReadCategory,
                submittedDate = previousMeterReadDate ?: throw NullFieldException("previousMeterReadDate"),
                dialSize = it.dialSize,
                deviceId = it.deviceId,
                register = it.register,
                materialNumber = it.materialNumber,
                isAutoSubmit = autoSubmit
            )
        }
    }

    fun applyContractDetails(
        fuelUiModel: FuelUiModel,
        contracts: List<Contract>,
        autoSubmit: String?
    ): FuelUiModel =
        with(findContractById(contracts, fuelUiModel.contractId) ?: throw IllegalStateException("Contract not found for ${fuelUiModel.contractId}")) {
            val meterReadDetails = meterReadsDetails.firstOrNull() ?: throw IllegalStateException("meterReadsDetails is empty")
            fuelUiModel.copy(rateReadings = getRateReadingList(
                fuelUiModel,
                meterReadDetails.previousMeterReadDate,
                autoSubmit
            ))
        }
}
