/*
 * Decides closing-meter visibility from three inputs: the view state, the meter type and the rate
 * readings.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.fuel.ClosingMeterViewsState
import com.fenbelix.edf.fuel.MeterReadingItem
import com.fenbelix.edf.fuel.MeterType
import javax.inject.Inject

class ClosingMeterVisibility @Inject constructor() {

    /**
     * Returns true as soon as any item is a LatestSubmittedReading. An empty list gives false.
     */
    private fun hasLatestSubmittedReading(rateReadingsUiModel: List<MeterReadingItem>): Boolean {
        rateReadingsUiModel.find { it is MeterReadingItem.LatestSubmittedReading }?.let {
            return true
        } ?: return false
    }

    private fun isHidden(closingMeterViewsState: ClosingMeterViewsState) =
        closingMeterViewsState == ClosingMeterViewsState.HIDE

    private fun isSmart(meterType: MeterType) = meterType == MeterType.SMART

    /**
     * All three checks must pass, and && stops at the first false, so the list is scanned only for
     * HIDE on a SMART meter. Example: HIDE, SMART and one LatestSubmittedReading gives true;
     * STANDARD gives false.
     */
    fun shouldShowClosingMeter(
        meterType: MeterType,
        closingMeterViewsState: ClosingMeterViewsState,
        rateReadingsUiModel: List<MeterReadingItem>
    ) =
        isHidden(closingMeterViewsState) && isSmart(meterType) && hasLatestSubmittedReading(
            rateReadingsUiModel
        )
}
