/*
 * Holds a card number's last four digits and can only be built through create, which validates
 * them.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

class CardLastDigits private constructor(val lastDigits: String) {
    companion object {
        private val validFourDigitsRegex: Regex by lazy {
            Regex("^\\d{4}$")
        }

        /**
         * Example: " 1234567812345678 " trims to "5678", while "12a4" or "123" fail the regex and
         * throw.
         */
        fun create(cardNumber: String) = cardNumber.trim().takeLast(4).let { trimmedCardNumber ->
            if (validFourDigitsRegex.matches(trimmedCardNumber)) {
                CardLastDigits(trimmedCardNumber)
            } else {
                throw IllegalArgumentException("Provided card number too short or invalid")
            }
        }
    }

}
