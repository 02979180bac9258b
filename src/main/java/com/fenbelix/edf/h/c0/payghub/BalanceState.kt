/*
 * Seven balance states. The adapter compares their code values as plain numbers, so BALANCE_NULL
 * (5) and UNKNOWN (6) rank above GOOD (4).
 */
package com.fenbelix.edf.h.c0.payghub

enum class BalanceState(val code: Int, val label: String) {
    EMPTY(code = 0, "empty balance"),
    EMERGENCY_CREDIT(code = 1, "emergency credit"),
    CRITICAL(code = 2,"critical balance"),
    LOW(code = 3, "low balance"),
    GOOD(code = 4, "good balance"),
    BALANCE_NULL(code = 5, ""),
    UNKNOWN(code = 6, "unknown")
}
