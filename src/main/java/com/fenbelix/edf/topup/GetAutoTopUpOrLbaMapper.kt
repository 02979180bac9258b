/*
 * Converts the raw auto top-up and low-balance-alert response into the local model used for top-up
 * settings. map walks each response account and normalises its fields with the private string
 * helpers. Division codes become names, "X" flag strings become booleans, and numeric strings lose
 * their leading zeros. The two option lists are copied item by item, and the result is wrapped
 * with the response outcome. The mapper keeps no state, so one injected instance can serve any
 * number of calls.
 */
package com.fenbelix.edf.topup

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.topup.GetAutoTopUpOrLbaResponse
import com.fenbelix.edf.topup.local.AutoTopUpOptionsItemsLocal
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaAccountLocal
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaLocalModel
import com.fenbelix.edf.topup.local.LowBalanceAlertOptionsItemsLocal
import com.fenbelix.edf.topup.local.ResultGetAutoTopUpOrLbaLocal
import javax.inject.Inject

class GetAutoTopUpOrLbaMapper @Inject constructor() : Mapper<GetAutoTopUpOrLbaResponse, GetAutoTopUpOrLbaLocalModel>() {

    // Removes leading zeros, keeping a single "0" when the value is all zeros
    private fun String.stripLeadingZeros(): String {
        // The lookahead stops the match one character short of the end, so "000" becomes "0" and
        // "0050" becomes "50".
        return replace(Regex("^0+(?!$)"), "")
    }

    private fun String.stripLowBalanceCode(): String {
        // Drops every "LB", then one leading "0", then any remaining leading zeros, e.g. "LB0050"
        // -> "0050" -> "050" -> "50".
        return replace("LB", "").removePrefix("0").stripLeadingZeros()
    }

    /**
     * Unrecognised division codes map to an empty string rather than failing.
     */
    private fun getDivisionType(string: String): String = when (string) {
        "01" -> "Electricity"
        "02" -> "Gas"
        else -> ""
    }

    override fun map(from: GetAutoTopUpOrLbaResponse): GetAutoTopUpOrLbaLocalModel {
        val accounts = arrayListOf<GetAutoTopUpOrLbaAccountLocal>()
        val lowBalanceOptionList = arrayListOf<LowBalanceAlertOptionsItemsLocal>()
        val autoTopUpOptionList = arrayListOf<AutoTopUpOptionsItemsLocal>()
        from.result.accounts.forEach {
            accounts.add(
                GetAutoTopUpOrLbaAccountLocal(
                    account = it.account,
                    contract = it.contract,
                    division = getDivisionType(it.division),
                    lowBalanceThreshold = it.lowBalanceThreshold.stripLowBalanceCode(),
                    hasLowBalanceAlert = it.hasLowBalanceAlert.equals("X", ignoreCase = true),
                    hasEmergencyCreditAlert = it.hasEmergencyCreditAlert,
                    hasAutoTopUpSet = it.hasAutoTopUpSet.equals("X", ignoreCase = true),
                    autoTopUpAmount = it.autoTopUpAmount.stripLeadingZeros(),
                    nonDisconnecProfile = it.nonDisconnecProfile,
                    minTopUpAmount = it.minTopUpAmount,
                    maxTopUpAmount = it.maxTopUpAmount,
                    ValidFromDate = it.ValidFromDate,
                    ValidToDate = it.ValidToDate
                )
            )
        }
        // A missing option list becomes an empty list in the local model, never null.
        from.result.autoTopUpOptions?.forEach {
            autoTopUpOptionList.add(AutoTopUpOptionsItemsLocal(autoTopUpAmount = it.autoTopUpAmount))
        }
        from.result.lowBalanceAlertOptions?.forEach {
            lowBalanceOptionList.add(LowBalanceAlertOptionsItemsLocal(alertAmount = it.alertAmount))
        }
        return GetAutoTopUpOrLbaLocalModel(
            from.outcome,
            result = ResultGetAutoTopUpOrLbaLocal(
                accounts = accounts,
                lowBalanceAlertOptions = lowBalanceOptionList,
                autoTopUpOptions = autoTopUpOptionList
            )
        )
    }
}
