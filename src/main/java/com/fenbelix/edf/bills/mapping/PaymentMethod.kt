/*
 * Payment method codes. fromCode matches exactly and case-sensitively, returning null when nothing
 * matches, as with "DD".
 */
package com.fenbelix.edf.bills.mapping

enum class PaymentMethod(val code: String) {
    DD("dd"),
    CC("cc"),
    UNKNOWN("unknown");

    companion object Lookup {
        fun fromCode(code: String): PaymentMethod? {
            return values().find { it.code == code }
        }
    }
}
