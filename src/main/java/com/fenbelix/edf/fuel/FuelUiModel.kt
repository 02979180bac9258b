/*
 * Holds one fuel's screen data: account and contract ids, meter details, rate readings, button and
 * status states, closing-meter state, smart-meter flag and read category.
 */
package com.fenbelix.edf.fuel

import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi

data class FuelUiModel(
        val accountNumber: String,
        val contractId: String,
        val fuelType: FuelType,
        val meterType: MeterType,
        val meterSerialNumber: String,
        val rateReadings: List<MeterReadingItem>,
        val meterReadingButtonState: MeterReadingButtonState,
        val meterReadStatus: MeterReadStatusUi,
        val closingMeterViewsState: ClosingMeterViewsState,
        val showSmartMeterView: Boolean,
        val meterReadCategory: MeterReadCategory
)
