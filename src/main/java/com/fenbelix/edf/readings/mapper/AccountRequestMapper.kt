/*
 * Builds the Account request for submitting meter reads from a FuelUiModel: each rate reading
 * becomes one MeterReadsDetail with the fuel's division code, a zero-padded reading value and
 * today's date, all inside a single Contract.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.request.meter.Account
import com.fenbelix.edf.data.remote.model.request.meter.Contract
import com.fenbelix.edf.data.remote.model.request.meter.MeterReadsDetail
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelUiModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class AccountRequestMapper @Inject constructor() : Mapper<FuelUiModel, Account>() {

    /**
     * Exhaustive when, so a new FuelType will not compile without a code.
     */
    private fun fuelCode(fuelType: FuelType) =
        when (fuelType) {
            FuelType.ELECTRICITY -> "01"
            FuelType.GAS -> "02"
        }

    /**
     * Uses the device's default locale and time zone; map calls it twice per reading.
     */
    private fun currentDate(): String =
        SimpleDateFormat("yyyy-MM-dd").format(Date())

    /**
     * Moves trailing NUL characters to the front as zeros and turns any other NUL into '0', so
     * "12" followed by two NULs gives "0012".
     */
    private fun padWithZeros(input: String): String {
        var isNotEmpty = false
        // Counts only the NULs after the last non-NUL character, since each non-NUL character
        // resets the count; all-NUL or empty input gives no prefix.
        val leadingZeros = input.fold("") { acc, c ->
            if (c == '\u0000') {
                if (isNotEmpty) "0$acc" else acc
            } else {
                isNotEmpty = true
                ""
            }
        }
        return leadingZeros + input.substring(0, input.length - leadingZeros.length)
            .replace("\u0000", "0")
    }

    override fun map(from: FuelUiModel): Account {

        val meterReadsDetails = from.rateReadings.map { readings ->

            MeterReadsDetail(
                device = readings.deviceId,
                division = fuelCode(from.fuelType),
                materialNumber = readings.materialNumber,
                meterRead = padWithZeros(readings.meterReadingValue),
                meterReadDate = currentDate(),
                meterReadBillDate = currentDate(),
                meterReadType = "IP",
                register = readings.register,
                isAutoSubmitRead = readings.isAutoSubmit
            )
        }

        val contract = Contract(
            contract = from.contractId,
            meterReadsDetails = meterReadsDetails
        )

        return Account(
            account = from.accountNumber,
            contracts = listOf(contract),
            meterReadProcess = "01"
        )
    }
}
