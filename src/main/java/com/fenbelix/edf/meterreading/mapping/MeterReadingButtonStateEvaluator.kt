/*
 * Derives the button state for one contract from its meter read status, contract dates and next
 * best action. evaluateState branches on MeterReadStatusUi. Opening meters go to
 * evaluateOpeningReadState and live meters to readingStateForLiveMeter. Not-ready meters are
 * UP_TO_DATE and closing meters ENTER_FINAL_READ. All date checks go through the injected
 * DateFormatter.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi
import com.fenbelix.edf.fuel.MeterReadingButtonState
import com.fenbelix.edf.view.dashboard.home.HomeAction
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import javax.inject.Inject

class MeterReadingButtonStateEvaluator @Inject constructor(
        private val dateTimeEvaluator: DateFormatter
) {

    /**
     * Next best actions that make a live meter needing a read DUE; this is a getter, so the list
     * is built again on each access.
     */
    private val dueSubmitTypes
        get() = listOf(
                HomeAction.SUBMIT_ELECTRICITY,
                HomeAction.SUBMIT_GAS,
                HomeAction.SUBMIT_DUAL_FUEL,
                HomeAction.SUBMIT_OPENING_GAS,
                HomeAction.SUBMIT_OPENING_ELECTRICITY,
                HomeAction.SUBMIT_OPENING_DUAL_FUEL
        )

    /**
     * False only for a contract flagged ended whose valid end date isAfterToday rejects. A null
     * status, an unflagged contract, or a non-valid end date all count as not ended. For example,
     * an ended contract whose end date is next week still counts as not ended.
     */
    private fun isContractNotEnded(contractStatus: ContractStatusUiModel?) =
            if (contractStatus != null && contractStatus.isEndedContract && contractStatus.contractEndDate is DateValidationResult.ValidDate)
                dateTimeEvaluator.isAfterToday(contractStatus.contractEndDate.dateTime)
            else
                true

    /**
     * True for any date that is not a ValidDate (ZeroDate included) or that isAfterToday accepts;
     * false therefore means a read is needed.
     */
    private fun isPreviousReadDateValid(previousMeterReadDate: DateValidationResult) =
            previousMeterReadDate !is DateValidationResult.ValidDate || dateTimeEvaluator.isAfterToday(
                    previousMeterReadDate.dateTime
            )

    /**
     * For example, SUBMIT_GAS gives DUE; an action outside dueSubmitTypes gives
     * SUBMIT_FOR_INFORMATION.
     */
    private fun dueOrSubmitState(nextBestActionUiModel: NextBestActionUiModel) = if (dueSubmitTypes.contains(nextBestActionUiModel.action)) {
        MeterReadingButtonState.DUE
    } else {
        MeterReadingButtonState.SUBMIT_FOR_INFORMATION
    }

    private fun readingStateForLiveMeter(
            nextBestActionUiModel: NextBestActionUiModel,
            contractStatus: ContractStatusUiModel,
            showSmart: Boolean
    ) = contractStatus.let {
        val contractIsNotEnded = isContractNotEnded(contractStatus)

        // ZeroDate is checked first, so a live meter with no recorded read follows the opening
        // read rules.
        when (contractStatus.previousMeterReadDate) {
            is DateValidationResult.ZeroDate -> evaluateOpeningReadState(contractStatus, showSmart)
            else -> {
                // A read is needed only when the contract has not ended and its valid previous
                // read date is not after today. Everything else is UP_TO_DATE, including a
                // non-valid, non-zero date.
                if (contractIsNotEnded && !isPreviousReadDateValid(contractStatus.previousMeterReadDate)) {
                    dueOrSubmitState(nextBestActionUiModel)
                } else {
                    MeterReadingButtonState.UP_TO_DATE
                }
            }
        }
    }

    fun evaluateState(
            contractStatus: ContractStatusUiModel,
            nextBestActionUiModel: NextBestActionUiModel,
            showSmart: Boolean
    ): MeterReadingButtonState =
            contractStatus.let {
                // The when is used as an expression, so Kotlin requires every MeterReadStatusUi
                // value to be handled here.
                when (it.meterReadStatus) {
                    MeterReadStatusUi.OPENING_METER_READING -> evaluateOpeningReadState(it, showSmart)
                    MeterReadStatusUi.LIVE -> readingStateForLiveMeter(nextBestActionUiModel, it, showSmart)
                    MeterReadStatusUi.NOT_READY -> MeterReadingButtonState.UP_TO_DATE
                    MeterReadStatusUi.CLOSING_METER_READING -> MeterReadingButtonState.ENTER_FINAL_READ
                }
            }

    fun evaluateOpeningReadState(
            contractStatus: ContractStatusUiModel?,
            showSmart: Boolean
    ): MeterReadingButtonState {
        val contractIsNotEnded = isContractNotEnded(contractStatus)
        val contractStartDate = contractStatus?.contractStartDate

        val startsToday = contractStartDate is DateValidationResult.ValidDate && dateTimeEvaluator.isToday(contractStartDate.dateTime)

        // Enabled only when smart reads are ready, the contract is not ended, and either it does
        // not start today or there is no previous read (ZeroDate). For example, a contract
        // starting today with a recorded read gives DISABLED. A start date that is not a ValidDate
        // never counts as today.
        return if (showSmart && (!startsToday || contractStatus?.previousMeterReadDate is DateValidationResult.ZeroDate) && contractIsNotEnded)
            MeterReadingButtonState.ENTER_OPENING_READING
        else
            MeterReadingButtonState.ENTER_OPENING_READING_DISABLED
    }
}
