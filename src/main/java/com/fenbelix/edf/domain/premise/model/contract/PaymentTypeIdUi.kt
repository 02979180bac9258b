/*
 * Mirrors the local payment type codes for the UI layer, resolving unmatched code strings to
 * UNKNOWN.
 */
package com.fenbelix.edf.domain.premise.model.contract

/**
 * Payment type identifiers with their codes
 */
enum class PaymentTypeIdUi(val code: String) {
    BUDGET_DIRECT_DEBIT("01"),
    WHOLE_DIRECT_DEBIT_MONTHLY("02"),
    WHOLE_DIRECT_DEBIT_QUARTERLY("03"),
    WHOLE_CACHE_CHEQUE_MONTHLY("04"),
    WHOLE_CACHE_CHEQUE_QUARTERLY("05"),
    CASH_CHEQUE_MONTHLY("06"),
    CASH_CHEQUE_QUARTERLY("07"),
    PREPAY("08"),
    PAY_AS_YOU_GO("10"),

    // Our own fallback
    UNKNOWN("");

    companion object {
        /**
         * Exact string match, so "1" or " 01" does not find BUDGET_DIRECT_DEBIT and returns
         * UNKNOWN.
         */
        fun from(s: String): PaymentTypeIdUi = values().find { it.code == s } ?: UNKNOWN
    }
}
