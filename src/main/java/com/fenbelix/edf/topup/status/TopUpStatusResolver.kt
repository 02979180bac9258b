/*
 * Maps a top-up or low-balance response, a fuel type and optional balances to an AutoTopUpStatus.
 * Both fuel branches apply the same rule, one to gasBalance and the other to elecBalance. Unless
 * the alert flag is "X" in any case and the auto top-up flag is null or a single space, the result
 * is FAILURE. Otherwise, a missing balance gives SUCCESS_WITHOUT_BALANCE, a balance below
 * lowBalanceThreshold gives PENDING_WITH_ACTION, and one at or above it gives
 * SUCCESS_WITH_BALANCE.
 */
package com.fenbelix.edf.topup.status

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.data.remote.model.response.topup.AutoTopUpOrLbaResponse
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.topup.status2.AutoTopUpStatus
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.FAILURE
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.PENDING_WITH_ACTION
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.SUCCESS_WITH_BALANCE
import javax.inject.Inject

class TopUpStatusResolver @Inject constructor() {

    private fun isAlertWithAutoTopUp(alert: String, autoTopUp: String?): Boolean {
        // A null flag is treated as a single space, so both null and " " pass, while a flag such
        // as "Y" fails.
        val topUpValue = autoTopUp ?: " "
        return alert.equals("X", true) && topUpValue.equals(" ", true)
    }

    fun resolve(
        topUp: AutoTopUpOrLbaResponse,
        fuelTypeUi: FuelType,
        balanceViewValues: BalanceViewValues?
    ): AutoTopUpStatus {
        // The when has no else branch, so it must cover every FuelType value, and a new value will
        // not compile until it gets its own branch.
        return when (fuelTypeUi) {
            FuelType.GAS -> {
                when {
                    // Balance and threshold are compared as floats; for example, a balance of 4.5
                    // against a threshold of 5.0 gives PENDING_WITH_ACTION.
                    isAlertWithAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && (balanceViewValues?.gasBalance != null) && (balanceViewValues.gasBalance.toFloat()) < (topUp.lowBalanceThreshold.toFloat()) -> {
                        PENDING_WITH_ACTION
                    }
                    // This is true both when balanceViewValues itself is null and when only its
                    // gasBalance is null.
                    isAlertWithAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && (balanceViewValues?.gasBalance == null) -> {
                        SUCCESS_WITHOUT_BALANCE
                    }
                    isAlertWithAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && (balanceViewValues?.gasBalance != null) && (balanceViewValues.gasBalance.toFloat() >= (topUp.lowBalanceThreshold.toFloat())) -> {
                        // Equality falls here, so a balance of 5.0 against a threshold of 5.0
                        // counts as SUCCESS_WITH_BALANCE.
                        SUCCESS_WITH_BALANCE
                    }
                    else -> FAILURE
                }
            }
            // Same three checks as the gas branch, in the same order, but they read elecBalance.
            FuelType.ELECTRICITY -> {
                when {
                    isAlertWithAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && (balanceViewValues?.elecBalance != null) && (balanceViewValues.elecBalance.toFloat()) < (topUp.lowBalanceThreshold.toFloat()) -> {
                        PENDING_WITH_ACTION
                    }
                    isAlertWithAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && (balanceViewValues?.elecBalance == null) -> {
                        // Reached when balanceViewValues or its elecBalance is null while the
                        // flags pass.
                        SUCCESS_WITHOUT_BALANCE
                    }
                    isAlertWithAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && (balanceViewValues?.elecBalance != null) && (balanceViewValues.elecBalance.toFloat() >= (topUp.lowBalanceThreshold.toFloat())) -> {
                        SUCCESS_WITH_BALANCE
                    }
                    else -> FAILURE
                }
            }
        }
    }
}
