/*
 * Picks the meter reading button state from whatever inputs are present and delegates the decision
 * to MeterReadingButtonStateEvaluator. With both a next best action and a smart readiness flag, it
 * runs the full evaluation. With only the flag, it evaluates the opening read state. Without the
 * flag, it returns SUBMIT_FOR_INFORMATION even when a next best action is given.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.fuel.MeterReadingButtonState
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import javax.inject.Inject

class MeterReadingButtonProvider @Inject constructor(private val meterReadingButtonStateEvaluator: MeterReadingButtonStateEvaluator) {

    fun getButtonState(
            contractStatus: ContractStatusUiModel,
            nextBestActionUiModel: NextBestActionUiModel?,
            showSmart: Boolean?
    ) =
            if (nextBestActionUiModel != null && showSmart != null) {
                meterReadingButtonStateEvaluator.evaluateState(contractStatus, nextBestActionUiModel, showSmart)

            } else if (showSmart != null) {
                meterReadingButtonStateEvaluator.
                        evaluateOpeningReadState(contractStatus,
                                showSmart)
            } else {
                MeterReadingButtonState.SUBMIT_FOR_INFORMATION
            }
}
