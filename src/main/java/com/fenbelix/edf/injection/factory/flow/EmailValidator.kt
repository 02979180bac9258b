/*
 * Checks an email address, with surrounding whitespace trimmed, against a fixed pattern and a cap
 * of 241 characters.
 */
package com.fenbelix.edf.injection.factory.flow

import java.util.regex.Pattern
import javax.inject.Inject

class EmailValidator @Inject constructor() {

    private companion object {
        val emailPattern: Pattern = Pattern.compile("[a-zA-Z0-9_\\-\\&\\*\\+='/\\{\\}~][a-zA-Z0-9_\\-\\.&\\*\\+='/\\{\\}~]*\\@[a-zA-Z0-9][a-zA-Z0-9\\-]*(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]*)+")
    }

    fun isValidEmail(email: String): Boolean {
        // matches() needs the whole trimmed string to fit, and the domain needs at least one dot.
        return emailPattern.matcher(email.trim()).matches() && email.trim().length <= 241
    }
}
