/*
 * Converts a FuelUiModel into the dashboard view Contract, making one MeterReadsDetailUiModel per
 * rate reading; fields the UI model does not carry are filled with empty strings or false.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterReadingItem
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterReadsDetailUiModel
import javax.inject.Inject

class FuelToContractMapper @Inject constructor() : Mapper<FuelUiModel, Contract>() {

    /**
     * These labels are the same strings MeterReadsDetailFinder compares division against when
     * filtering by fuel.
     */
    private fun fuelLabel(fuelType: FuelType): String {
        return when (fuelType) {
            FuelType.ELECTRICITY -> "Electricity"
            FuelType.GAS -> "Gas"
        }
    }

    /**
     * Every detail takes submittedDate from the first rate reading, not its own; first() cannot
     * fail here because this is only called while mapping over rateReadings, which is then
     * non-empty.
     */
    private fun buildDetail(item: MeterReadingItem, fuelUi: FuelUiModel): MeterReadsDetailUiModel {
        return MeterReadsDetailUiModel(
            fuelLabel(fuelUi.fuelType),
            item.deviceId,
            item.meterReadingValue,
            fuelUi.rateReadings.first().submittedDate,
            fuelUi.meterReadCategory.code,
            "",
            item.register,
            "",
            "",
            "",
            item.materialNumber,
            "",
            fuelUi.meterSerialNumber,
            false,
            "",
            "",
            "",
            "",
            "",
            "",
            item.dialSize
        )
    }

    private fun buildDetails(fuelUi: FuelUiModel) = fuelUi.rateReadings.map { item ->
        buildDetail(item, fuelUi)
    }

    override fun map(fuelUiModel: FuelUiModel): Contract {
        return Contract(
            fuelUiModel.accountNumber,
            fuelUiModel.contractId,
            buildDetails(fuelUiModel),
            0
        )
    }
}
