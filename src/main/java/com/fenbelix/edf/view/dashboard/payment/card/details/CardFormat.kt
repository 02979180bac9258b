/*
 * Reformats card-field text into fixed-size digit groups with a separator. Callers test the text
 * with isFormatted; if it fails, extractDigits fills a NUL-padded array that formatWithSeparators
 * rebuilds into a string.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details

import android.text.Editable

/**
 * Marks unfilled slots of the array from digitsOf; insertSeparators skips them.
 */
private const val NUL = '\u0000'

fun formatWithSeparators(digits: CharArray, everyNth: Int, separator: Char) =
    insertSeparators(digits, everyNth, separator)

fun extractDigits(text: Editable, length: Int) = digitsOf(text, length)

fun isFormatted(text: Editable, length: Int, everyNth: Int, separator: Char) =
    hasValidFormat(text, length, everyNth, separator)

private fun insertSeparators(digits: CharArray, everyNth: Int, separator: Char): String {
    val result = StringBuilder()

    for (i in digits.indices) {
        if (digits[i] != NUL)
            result.append(digits[i]).also {
                // The check uses the array size, so trailing NUL slots still count. With size 4
                // and everyNth 2, the digits 1 and 2 give "12/".
                if (isSeparatorNeeded(i, everyNth, digits.size)) result.append(separator)
            }
    }

    return result.toString()
}

private fun digitsOf(text: Editable, length: Int): CharArray {
    val digits = CharArray(length)
    var i = 0; var j = 0
    while (i < text.length && j < length) {
        val char = text[i]
        if (Character.isDigit(char)) digits[j++] = char
        i++
    }
    return digits
}

private fun hasValidFormat(text: Editable, length: Int, everyNth: Int, separator: Char): Boolean {
    var isGoodFormat = text.length <= length
    for (i in text.indices) {
        // Positions here include separators already in the text, so callers pass one more than the
        // group size used when formatting. Empty text passes.
        isGoodFormat = isGoodFormat and if (i > 0 && (i + 1) % everyNth == 0)
            separator == text[i]
        else
            Character.isDigit(text[i])
    }
    return isGoodFormat
}

private fun isSeparatorNeeded(currentIndex: Int, everyNth: Int, lastIndex: Int) =
    (currentIndex > 0 && currentIndex < lastIndex - 1 && (currentIndex + 1) % everyNth == 0)
