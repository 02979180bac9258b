package com.fenbelix.edf.data.remote.model.response.user

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.account.NbaContract
import com.fenbelix.edf.data.remote.model.response.account.NextBestActionResponse
import com.fenbelix.edf.view.dashboard.home.HomeAction
import com.fenbelix.edf.view.dashboard.home.MeterReadType
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Turns the next-best-action reply into the home screen's action: a contract whose opening read
 * window holds today asks for an opening read, one whose regular (SMR) or closing read window holds
 * today asks for a reading; the fuels of those contracts pick the gas, electricity or dual fuel
 * variant. A closing window marks the read as final. No amount comes with this reply.
 */
class NextBestActionResponseMapper @Inject constructor() : Mapper<NextBestActionResponse, NextBestActionUiModel>() {

    override fun map(from: NextBestActionResponse): NextBestActionUiModel {
        // Read once so every window is checked against the same day, in the device's default time
        // zone.
        val today = LocalDate.now()
        val contracts = from.result.accounts.flatMap { it.contracts }

        val openingDue = contracts.filter { today.isWithin(it.openingReadStartDate, it.openingReadEndDate) }
        val closingDue = contracts.filter { today.isWithin(it.closingReadStartDate, it.closingReadEndDate) }
        // A closing window also counts as a reading due. A contract in both windows is listed
        // twice, which byFuel does not mind.
        val readingDue = contracts.filter { today.isWithin(it.smrStartDate, it.smrEndDate) } + closingDue

        val action = when {
            // An opening read wins over any regular or closing read due the same day.
            openingDue.isNotEmpty() -> byFuel(
                openingDue,
                HomeAction.SUBMIT_OPENING_ELECTRICITY,
                HomeAction.SUBMIT_OPENING_GAS,
                HomeAction.SUBMIT_OPENING_DUAL_FUEL
            )
            readingDue.isNotEmpty() -> byFuel(
                readingDue,
                HomeAction.SUBMIT_ELECTRICITY,
                HomeAction.SUBMIT_GAS,
                HomeAction.SUBMIT_DUAL_FUEL
            )
            else -> HomeAction.NONE
        }

        val readType = when {
            // Worked out apart from the action, so an opening action can still carry FINAL_READ
            // when a closing window is open.
            closingDue.isNotEmpty() -> MeterReadType.FINAL_READ
            readingDue.isNotEmpty() -> MeterReadType.PERIODIC_READ
            else -> MeterReadType.UNKNOWN
        }

        return NextBestActionUiModel(action, readType, "")
    }

    /**
     * Division "01" is electricity, any other division gas.
     */
    private fun byFuel(
        contracts: List<NbaContract>,
        electricity: HomeAction,
        gas: HomeAction,
        dualFuel: HomeAction
    ): HomeAction {
        val hasElectricity = contracts.any { it.division == ELECTRICITY_DIVISION }
        // Any division other than "01" counts as gas. "01" with "02" gives dual fuel, and "02"
        // alone gives gas.
        val hasGas = contracts.any { it.division != ELECTRICITY_DIVISION }
        return when {
            hasElectricity && hasGas -> dualFuel
            hasElectricity -> electricity
            else -> gas
        }
    }

    /**
     * Both ends are inclusive; a blank or unparseable date means there is no window.
     */
    private fun LocalDate.isWithin(start: String?, end: String?): Boolean {
        val startDate = parse(start) ?: return false
        val endDate = parse(end) ?: return false
        // A window whose start equals its end still holds that one day.
        return !isBefore(startDate) && !isAfter(endDate)
    }

    private fun parse(date: String?): LocalDate? =
        if (date.isNullOrBlank()) null
        else try {
            LocalDate.parse(date.take(DATE_LENGTH))
        } catch (e: IllegalArgumentException) {
            // A malformed date shuts only that window and does not fail the whole mapping.
            null
        }

    private companion object {
        const val ELECTRICITY_DIVISION = "01"
        // yyyy-MM-dd, so a time part after the date is ignored
        const val DATE_LENGTH = 10
    }
}
