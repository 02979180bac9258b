/*
 * Keeps an expiry field in MM/YY shape. After an edit, text longer than five characters, or with a
 * non-digit or no '/' at index 2, is replaced by its first four digits with '/' after the second.
 */
package com.fenbelix.edf.view.dashboard.payment.card.details

import android.text.Editable
import android.text.TextWatcher

private const val EXPIRY_EVERY_NTH = 3
private const val EXPIRY_LENGTH = 5
private const val EXPIRY_DIGITS = 4
private const val EXPIRY_DATE_DIVIDER = '/'

class ExpiryDateTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) = s.run {
        if (!isFormatted(this, EXPIRY_LENGTH, EXPIRY_EVERY_NTH, EXPIRY_DATE_DIVIDER))
            // The replace fires this watcher again; rebuilt text such as "12/3" passes the check,
            // so it stops there.
            replace(
                /* start = */ 0,
                /* end = */ length,
                formatWithSeparators(extractDigits(this, EXPIRY_DIGITS), EXPIRY_EVERY_NTH - 1, EXPIRY_DATE_DIVIDER)
            )
    }
}
