package com.fenbelix.edf.view.readconfirmation

import java.math.RoundingMode

/**
 * Turns a balance such as "-3.5" or "12.499" into a display amount without sign, always with two
 * decimals ("3.50", "12.50"); whether it is credit or debit is told by the text beside it. Text
 * that is not a number is returned trimmed as it is.
 */
fun String.getSanitizedAmount(): String {
    // Commas are dropped as thousands separators, so "-1,234.5" gives "1234.50" below.
    val amount = trim().replace(",", "").toBigDecimalOrNull() ?: return trim()
    return amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString()
}
