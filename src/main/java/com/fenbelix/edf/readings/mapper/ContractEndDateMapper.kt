/*
 * Fills in contractEndDate on every meter reads detail of a view Contract, using the
 * ContractStatusUiModel whose contractId matches. Valid dates are printed with the injected
 * formatter; anything else is logged as a local error and left null.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterReadsDetailUiModel
import org.joda.time.format.DateTimeFormatter
import javax.inject.Inject

class ContractEndDateMapper @Inject constructor(
    private val jarvis: AppLogger,
    private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * Only ValidDate is formatted; null and every other result are logged and give null.
     */
    private fun formatDate(date: DateValidationResult?): String? {
        return if (date is DateValidationResult.ValidDate) {
            dateTimeFormatter.print(date.dateTime)
        } else {
            logInvalidDate(date)
            null
        }
    }

    private fun logInvalidDate(date: DateValidationResult?) {
        jarvis.logLocalError(
            message = "contractEndDate has an invalid value ($date)",
            throwable = when (date) {
                // Each special date result gets its own exception message; null and any other
                // non-valid result fall to the generic one.
                DateValidationResult.ZeroDate -> IllegalStateException("ZeroDate not supported")
                DateValidationResult.FarFutureDate -> IllegalStateException("EightsDate not supported")
                DateValidationResult.MaxDate -> IllegalStateException("NinesDate not supported")
                else -> IllegalStateException("Date format not supported")
            }
        )
    }

    fun withContractEndDates(
        contract: Contract,
        contractStatusUiModels: List<ContractStatusUiModel>
    ): Contract {
        // The first match wins; with no match every detail gets null, and one log entry is written
        // per detail.
        val contractStatusItem = contractStatusUiModels.firstOrNull { contractStatusUiModel ->
            contractStatusUiModel.contractId == contract.contract
        }

        return contract.copy(
            meterReadsDetails = contract.meterReadsDetails.map { meterReadsDetailUiModel: MeterReadsDetailUiModel ->
                meterReadsDetailUiModel.copy(
                    contractEndDate = formatDate(contractStatusItem?.contractEndDate)
                )
            }
        )
    }
}
