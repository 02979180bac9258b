package com.fenbelix.edf.injection.factory.flow

class EmailValidator {

    fun isValidEmail(email: String): Boolean {
        // Trimmed input must match the pattern and be at most 241 characters; surrounding
        // whitespace is ignored.
        return emailPattern.matcher(email.trim()).matches() && email.trim().length <= 241
    }
}
