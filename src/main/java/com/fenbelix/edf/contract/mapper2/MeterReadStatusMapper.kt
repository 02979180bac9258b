/*
 * Derives a contract's meter-read status from its acquisition status, its statusInfo list and its
 * end date. The contract is first judged live or not. The order of the when branches means the end
 * date matters only for live contracts and the statusInfo flags only for non-live ones.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.data.remote.model.response.account.Contract
import com.fenbelix.edf.data.remote.model.response.account.StatusInfo
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.domain.premise.model.contract.AcquisitionStatusLocal
import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusLocal
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.util.validateAndParseDateTime
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class MeterReadStatusMapper @Inject constructor(
    private val acquisitionStatusMapper: AcquisitionStatusMapper,
    private val dateTimeEvaluator: DateFormatter
) {

    private val dateFormat by lazy { DateTimeFormat.forPattern("yyyy-MM-dd") }

    /**
     * True if any entry is active with status RFIN or LIVE, or process-checked with status LIVE.
     * Flags must equal the exact string "true", and a null list gives false.
     */
    private fun List<StatusInfo>?.hasActiveStatus(): Boolean {
        return this?.any {
            (it.isActive == "true" && it.individualStatus == "RFIN")
                    || (it.isActive == "true" && it.individualStatus == "LIVE")
                    || (it.isProcessCheck == "true" && it.individualStatus == "LIVE")
        } ?: false
    }

    fun meterReadStatus(contract: Contract): MeterReadStatusLocal {
        val acquisitionStatus = acquisitionStatusMapper.toAcquisitionStatus(contract)
        val isPreviousCustomer = contract.statusInfo?.isNotEmpty() ?: false
        // An end date that is missing or not in yyyy-MM-dd form leaves both closing flags false,
        // so a live contract then maps to LIVE.
        val validatedDateTime = dateFormat.validateAndParseDateTime(contract.contractEndDate)
        val isClosingDateToday =
            validatedDateTime is DateValidationResult.ValidDate && dateTimeEvaluator.isToday(
                validatedDateTime.dateTime
            )

        val isClosingDateBeforeToday =
            validatedDateTime is DateValidationResult.ValidDate && dateTimeEvaluator.isBeforeToday(
                validatedDateTime.dateTime
            )

        // A contract with null or empty statusInfo counts as live whatever its acquisition status;
        // for example, acquisition not LIVE with no statusInfo still gives LIVE or CLOSING.
        val isLive = acquisitionStatus == AcquisitionStatusLocal.LIVE || !isPreviousCustomer

        return when {
            isLive && isClosingDateToday -> MeterReadStatusLocal.CLOSING
            isLive && isClosingDateBeforeToday -> MeterReadStatusLocal.CLOSING
            isLive -> MeterReadStatusLocal.LIVE
            contract.statusInfo.hasActiveStatus() -> MeterReadStatusLocal.OPENING
            else -> MeterReadStatusLocal.UNKNOWN
        }
    }
}
