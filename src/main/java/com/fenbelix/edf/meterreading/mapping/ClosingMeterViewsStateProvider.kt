/*
 * Chooses how the closing meter views appear for one contract, using its button state and previous
 * meter read date. Only ENTER_FINAL_READ shows them. In that state, a valid previous read date
 * that isAfterToday accepts marks the final read as submitted. Any other valid date, and any date
 * result that is not valid, leaves the final read to submit.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.fuel.ClosingMeterViewsState
import com.fenbelix.edf.fuel.MeterReadingButtonState
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import javax.inject.Inject

class ClosingMeterViewsStateProvider @Inject constructor(private val dateTimeEvaluator: DateFormatter) {

    fun getViewState(
            contractStatus: ContractStatusUiModel,
            meterReadingButtonState: MeterReadingButtonState
    ): ClosingMeterViewsState =
            if (meterReadingButtonState == MeterReadingButtonState.ENTER_FINAL_READ)
                /**
                 * Reached only when the button state is ENTER_FINAL_READ; any other state, such as
                 * DUE or UP_TO_DATE, yields HIDE.
                 */
                contractStatus.previousMeterReadDate.let {
                    when (it) {
                        is DateValidationResult.ValidDate -> {
                            when {
                                dateTimeEvaluator.isAfterToday(it.dateTime) -> ClosingMeterViewsState.SHOW_CLOSING_METER_SUBMITTED
                                else -> ClosingMeterViewsState.SHOW_CLOSING_METER_TO_SUBMIT
                            }
                        }
                        else -> ClosingMeterViewsState.SHOW_CLOSING_METER_TO_SUBMIT


                    }
                }
            else ClosingMeterViewsState.HIDE

}
