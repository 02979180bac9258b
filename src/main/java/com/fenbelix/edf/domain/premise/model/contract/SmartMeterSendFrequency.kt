/*
 * Maps send-frequency codes to constants.
 */
package com.fenbelix.edf.domain.premise.model.contract

/**
 * Smart meter send frequency
 */
enum class SmartMeterSendFrequency(val code: String) {
    HALF_HOURLY("03"),
    DAILY("01"),
    MONTHLY("02");

    companion object {
        /**
         * Null, an omitted argument, or an unmatched code such as "04" all yield MONTHLY.
         */
        fun from(s: String? = MONTHLY.code): SmartMeterSendFrequency =
            values().find { it.code == s } ?: MONTHLY
    }
}
