/*
 * Grades a balance string plus an optional emergency credit into a BalanceState, trying thresholds
 * from top to bottom so that the first match decides.
 */
package com.fenbelix.edf.h.c0.payghub
import javax.inject.Inject

class BalanceStateProvider @Inject constructor() {
    fun determineBalanceState(elecBalance: String?, creditBalance: String?): BalanceState {
        // Returned unchanged when the balance is null, which keeps a missing reading apart from a
        // parsed one that fits no branch.
        var state = BalanceState.BALANCE_NULL
        if (elecBalance != null) {
            val elecBalance = elecBalance.toFloat()
            val emergencyCreditBalance = if (creditBalance != null) creditBalance.toFloat() else 0f

            // Example: balance 0 with credit 4.50 gives EMERGENCY_CREDIT, while balance 0.5 with
            // credit 3 matches no branch and gives UNKNOWN.
            state = when {
                elecBalance >= 5f -> BalanceState.GOOD
                elecBalance in 1.01f..4.99f-> BalanceState.LOW
                elecBalance in 0.01f..1.0f && emergencyCreditBalance == 0.0f -> BalanceState.CRITICAL
                elecBalance in 0.01f..1.0f && emergencyCreditBalance == 10.0f -> BalanceState.CRITICAL
                elecBalance == 0.0f && emergencyCreditBalance in 0.01f..9.99f -> BalanceState.EMERGENCY_CREDIT
                elecBalance == 0.0f && emergencyCreditBalance == 10.0f -> BalanceState.EMPTY
                elecBalance == 0.0f && emergencyCreditBalance == 0.0f -> BalanceState.EMPTY
                else ->  BalanceState.UNKNOWN
            }
        }
        return state
    }
}
