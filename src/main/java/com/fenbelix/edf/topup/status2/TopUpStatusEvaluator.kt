/*
 * Maps an auto top-up or low balance alert response, a fuel type and the current balances to an
 * AutoTopUpStatus. Both flags must be set, or the result is FAILURE. When they are set, a missing
 * balance gives SUCCESS_WITHOUT_BALANCE, and a present one is compared with the response's
 * threshold.
 */
package com.fenbelix.edf.topup.status2

import com.fenbelix.edf.data.remote.model.response.topup.AutoTopUpOrLbaResponse
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.FAILURE
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.PENDING_WITH_ACTION
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE
import com.fenbelix.edf.topup.status2.AutoTopUpStatus.SUCCESS_WITH_BALANCE
import com.fenbelix.edf.fuel.FuelType
import javax.inject.Inject

class TopUpStatusEvaluator @Inject constructor() {

    /**
     * True only when lowBalanceAlert and a non-null autoTopUp both equal "X", ignoring case.
     */
    private fun isLowBalanceAlertAndAutoTopUp(lowBalanceAlert: String, autoTopUp: String?): Boolean {

        return if (autoTopUp == null) {
            lowBalanceAlert.equals("X", true) && " ".equals("X", true)
        } else {
            lowBalanceAlert.equals("X", true) && autoTopUp.equals("X", true)
        }
    }

    /**
     * Electricity reads elecBalance and gas reads gasBalance, and the rules are otherwise the
     * same.
     */
    fun evaluate(topUp: AutoTopUpOrLbaResponse, fuelTypeUi: FuelType, balanceViewValues: BalanceViewValues?): AutoTopUpStatus {

        return when (fuelTypeUi) {
            FuelType.ELECTRICITY -> {

                when {

                    // Both values go through toFloat before comparing: with threshold 5.0 and
                    // elecBalance 3.2, 3.2 < 5.0 gives PENDING_WITH_ACTION.
                    isLowBalanceAlertAndAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && balanceViewValues?.elecBalance != null && balanceViewValues.elecBalance.toFloat() < topUp.lowBalanceThreshold.toFloat() -> PENDING_WITH_ACTION

                    // A null balanceViewValues also lands here, since the safe call yields null.
                    isLowBalanceAlertAndAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && balanceViewValues?.elecBalance == null -> SUCCESS_WITHOUT_BALANCE

                    // A balance equal to the threshold, such as 5.0 against 5.0, counts as enough
                    // and gives SUCCESS_WITH_BALANCE.
                    isLowBalanceAlertAndAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && balanceViewValues?.elecBalance != null && balanceViewValues.elecBalance.toFloat() >= topUp.lowBalanceThreshold.toFloat() -> SUCCESS_WITH_BALANCE

                    else -> FAILURE
                }
            }

            // Runs the same three checks as electricity, using gasBalance.
            FuelType.GAS -> {

                when {

                    isLowBalanceAlertAndAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && balanceViewValues?.gasBalance != null && balanceViewValues.gasBalance.toFloat() < topUp.lowBalanceThreshold.toFloat() -> PENDING_WITH_ACTION

                    isLowBalanceAlertAndAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && balanceViewValues?.gasBalance == null -> SUCCESS_WITHOUT_BALANCE

                    isLowBalanceAlertAndAutoTopUp(
                        topUp.hasLowBalanceAlert,
                        topUp.hasAutoTopUpSet
                    ) && balanceViewValues?.gasBalance != null && balanceViewValues.gasBalance.toFloat() >= topUp.lowBalanceThreshold.toFloat() -> SUCCESS_WITH_BALANCE

                    else -> FAILURE
                }
            }
        }
    }
}
