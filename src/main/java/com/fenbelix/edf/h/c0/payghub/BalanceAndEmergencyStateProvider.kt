/*
 * Maps a balance string and an optional emergency-credit string to a BalanceEmergencyState. It
 * parses both as floats and tests fixed thresholds in order, and the first matching branch wins.
 */
package com.fenbelix.edf.h.c0.payghub
import javax.inject.Inject

class BalanceAndEmergencyStateProvider @Inject constructor() {
    fun determineEmergencyState(elecBalance: String?, creditBalance: String?): BalanceEmergencyState {
        // A null balance skips parsing entirely, so the result stays NO_BALANCE; the item holder
        // passes gas balances through this parameter too.
        var state = BalanceEmergencyState.NO_BALANCE
        if (elecBalance != null) {
            // toFloat throws NumberFormatException on non-numeric text, and a null credit counts
            // as 0.
            val elecBalance = elecBalance.toFloat()
            val emergencyCreditBalance = if (creditBalance != null) creditBalance.toFloat() else 0f

            // Values that fall between ranges, such as 4.995 or any negative, reach else. A
            // balance of exactly 1.0 with credit 0 gives BALANCE_BELOW_ONE.
            state = when {
                elecBalance >= 5f -> BalanceEmergencyState.BALANCE_ABOVE_ONE
                elecBalance in 1.01f..4.99f-> BalanceEmergencyState.BALANCE_ABOVE_ONE
                elecBalance == 0.0f && emergencyCreditBalance in 0.01f..9.99f -> BalanceEmergencyState.EMERGENCY_CREDIT
                elecBalance in 0.01f..1.0f && emergencyCreditBalance == 0.0f -> BalanceEmergencyState.BALANCE_BELOW_ONE
                elecBalance in 0.01f..1.0f && emergencyCreditBalance == 10.0f -> BalanceEmergencyState.BALANCE_BELOW_ONE
                elecBalance == 0.0f && emergencyCreditBalance == 10.0f -> BalanceEmergencyState.BALANCE_BELOW_ONE
                elecBalance == 0.0f && emergencyCreditBalance == 0.0f -> BalanceEmergencyState.NO_BALANCE
                else ->  BalanceEmergencyState.NO_BALANCE
            }
        }
        return state
    }
}
