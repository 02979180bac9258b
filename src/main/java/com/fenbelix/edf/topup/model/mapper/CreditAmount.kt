/*
 * Lists the fixed credit amounts as string values for lookup.
 */
package com.fenbelix.edf.topup.model.mapper

enum class CreditAmount (val value: String) {
    FIVE_POUNDS("5"),
    TEN_POUNDS("10"),
    TWENTY_POUNDS("20"),
    FIFTY_POUNDS("50");

    companion object {
        /**
         * Scans all constants for an exact string match; "5.00", an unlisted value or null gives
         * null.
         */
        fun fromValue(query: String?) : CreditAmount? {
            for (creditAmount in CreditAmount.values()) {
                if (creditAmount.value == query) {
                    return creditAmount
                }
            }
            return null
        }
    }
}
