/*
 * Formats a UTRN string into hyphen-separated groups of four for display.
 */
package com.fenbelix.edf.util2

fun formatUtrn(utrn: String): String {
    // "12345678901234567890" becomes "1234-5678-9012-3456-7890". Other lengths without a hyphen
    // give "", and those with one pass through unchanged.
    return when {
        utrn.length == 20 -> {
            val (stringPart1, stringPart2, stringPart3, stringPart4, stringPart5) =
                listOf(
                    utrn.substring(0, 4),
                    utrn.substring(4, 8),
                    utrn.substring(8, 12),
                    utrn.substring(12, 16),
                    utrn.substring(16, utrn.length)
                )
            "$stringPart1-$stringPart2-$stringPart3-$stringPart4-$stringPart5"
        }
        !utrn.contains("-") -> ""
        else -> utrn
    }
}
