/*
 * Maps update frequencies to two-character codes. fromCode turns an unknown or null code such as
 * "04" into MONTHLY.
 */
package com.fenbelix.edf.smartmeter.update.frequency

enum class UpdateFrequency(val code: String) {

    HALF_HOURLY("03"),
    DAILY("01"),
    MONTHLY("02");

    companion object {
        fun fromCode(code: String?): UpdateFrequency =
            values().firstOrNull { it.code == code }
                ?: MONTHLY
    }
}
