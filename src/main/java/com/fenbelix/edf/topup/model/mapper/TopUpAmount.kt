/*
 * Lists the fixed top-up amounts as string values for lookup.
 */
package com.fenbelix.edf.topup.model.mapper

enum class TopUpAmount (val value: String) {
    TEN_POUNDS("10"),
    TWENTY_POUNDS("20"),
    THIRTY_POUNDS("30"),
    FORTY_POUNDS("40");

    companion object {
        /**
         * Scans all constants for an exact string match; "15", an unlisted value or null gives
         * null.
         */
        fun fromValue(query: String?) : TopUpAmount? {
            for (topUpAmount in TopUpAmount.values()) {
                if (topUpAmount.value == query) {
                    return topUpAmount
                }
            }
            return null
        }
    }
}
