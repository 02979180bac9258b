/*
 * Meter reading screen actions beyond ReadingsInputs: loading the next best action, smart meter
 * booking, show more or less, contract details and dismissing the eligible message.
 */
package com.fenbelix.edf.meterreading

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.view.dashboard.readings.base.ReadingsInputs

interface MeterReadingInputs : ReadingsInputs {

    fun loadNextBestAction()

    fun openSmartMeterBooking()

    fun toggleShowLessOrShowMore()

    fun showContractDetails(contract: FuelUiModel)

    fun fetchSmartMeterBookingUrl()

    fun dismissEligibleMessage()
}
