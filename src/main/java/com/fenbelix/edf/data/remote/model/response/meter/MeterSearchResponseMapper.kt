package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadsDetail
import com.fenbelix.edf.readings.mapper.DialSizeMapper
import com.fenbelix.edf.util.validateAndParseDateTime
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import com.fenbelix.edf.view.dashboard.readings.model.MeterReadsDetailUiModel
import com.fenbelix.edf.view.dashboard.readings.model.OpeningMeterReadUiModel
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject
import com.fenbelix.edf.view.dashboard.readings.model.Contract as ContractUiModel

/**
 * Maps a meter search reply to the first account it holds, with its contracts, their last reads and
 * its opening read windows. A reply without accounts gives an empty account carrying the reply's
 * outcome, so an error outcome still reaches the caller.
 */
class MeterSearchResponseMapper @Inject constructor() : Mapper<MeterSearchResponse, AccountUiModel>() {

    /**
     * Opening read window dates arrive as yyyy-MM-dd, so they are read with this pattern.
     */
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    /**
     * Gives each register a dial size from the length of its last read.
     */
    private val dialSizeMapper = DialSizeMapper()

    override fun map(from: MeterSearchResponse): AccountUiModel {
        // Only the first account is mapped, and any further accounts are dropped. With no account,
        // the reply's own outcome is kept so an error still reaches the caller.
        val account = from.result.accounts.firstOrNull()
            ?: return AccountUiModel(outcome = from.outcome)

        // From here the account's own outcome is used, not the reply's. A missing contract or
        // opening read list stays null. A contract without an opening window gets an empty
        // division rather than null.
        return AccountUiModel(
            outcome = account.outcome,
            account = account.account,
            contracts = account.contracts?.map { contract ->
                ContractUiModel(
                    account = account.account,
                    contract = contract.contract,
                    meterReadsDetails = contract.meterReadsDetails.map(::mapReadsDetail),
                    // The division of the opening read window for this contract, if it has one.
                    openingReadDivision = account.openingMeterReads
                        ?.firstOrNull { it.contract == contract.contract }
                        ?.division ?: ""
                )
            },
            openingMeterReads = account.openingMeterReads?.map { openingRead ->
                OpeningMeterReadUiModel(
                    account = account.account,
                    contract = openingRead.contract,
                    division = openingRead.division,
                    omrWindowStartDate = dateFormatter.validateAndParseDateTime(openingRead.omrWindowStartDate),
                    omrWindowEndDate = dateFormatter.validateAndParseDateTime(openingRead.omrWindowEndDate)
                )
            }
        )
    }

    /**
     * The last read becomes the previous read shown for the register; its dial size follows the
     * length of that read. Fields the reply does not carry stay null or empty.
     */
    private fun mapReadsDetail(detail: MeterReadsDetail) =
        MeterReadsDetailUiModel(
            division = detail.division,
            device = detail.device,
            previousMeterReadValue = detail.meterRead,
            previousMeterReadDate = detail.meterReadDate,
            meterReadCategory = detail.meterReadType,
            registerType = null,
            register = detail.register,
            registerID = null,
            contractStartDate = null,
            contractEndDate = null,
            materialNumber = detail.materialNumber,
            equipmentNumber = null,
            mfgSerialNumber = detail.device,
            amcg = null,
            plausible = null,
            eipRead = "",
            eipDate = "",
            eipTime = "",
            meterReadSeason = null,
            materialDialSize = dialSizeMapper.calculateDialSize(detail.meterRead)
        )
}
