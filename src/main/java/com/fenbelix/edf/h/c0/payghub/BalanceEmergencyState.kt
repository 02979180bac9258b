/*
 * Four emergency states; code and label lack val, so neither can be read from an instance.
 */
package com.fenbelix.edf.h.c0.payghub

enum class BalanceEmergencyState(code: Int, label: String) {
    NO_BALANCE(code = 0, "no balance"),
    EMERGENCY_CREDIT(code = 1, "emergency credit"),
    BALANCE_ABOVE_ONE(code = 2,"balance above one"),
    BALANCE_BELOW_ONE(code = 3, "balance below one")
}
