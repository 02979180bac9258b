/*
 * Maps payment type code strings to constants, falling back to UNKNOWN for unlisted codes.
 */
package com.fenbelix.edf.domain.premise.model.contract

/**
 * Payment type identifiers with their codes
 */
enum class PaymentTypeIdLocal(val code: String) {
    BUDGET_DIRECT_DEBIT("01"),
    WHOLE_DIRECT_DEBIT_MONTHLY("02"),
    WHOLE_DIRECT_DEBIT_QUARTERLY("03"),
    WHOLE_CACHE_CHEQUE_MONTHLY("04"),
    WHOLE_CACHE_CHEQUE_QUARTERLY("05"),
    CASH_CHEQUE_MONTHLY("06"),
    PREPAY("08"),
    PAY_AS_YOU_GO("10"),
    CASH_CHEQUE_QUARTERLY("07"),
    UNKNOWN("");

    companion object {
        /**
         * Scans the constants in order; "09" matches nothing, so it yields UNKNOWN, and "" also
         * gives UNKNOWN.
         */
        fun from(s: String): PaymentTypeIdLocal = values().find { it.code == s } ?: UNKNOWN
    }
}
