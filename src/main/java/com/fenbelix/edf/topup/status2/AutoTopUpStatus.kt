/*
 * Outcomes that TopUpStatusEvaluator returns, each with an integer code from 0 to 3.
 */
package com.fenbelix.edf.topup.status2

enum class AutoTopUpStatus(val code: Int) {
    FAILURE(0),
    PENDING_WITH_ACTION(1),
    SUCCESS_WITHOUT_BALANCE(2),
    SUCCESS_WITH_BALANCE(3)
}
