/*
 * Holds the result of a card registration: last digits, card scheme and token ID. Two results are
 * equal when all three fields are equal.
 */
package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.remote.verifone.paymentflow.CardLastDigits

class CardRegisterResult(
        val cardLastDigits: CardLastDigits,
        val verifoneCardScheme: String,
        val tokenId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardRegisterResult) return false

        if (cardLastDigits != other.cardLastDigits) return false
        if (verifoneCardScheme != other.verifoneCardScheme) return false
        if (tokenId != other.tokenId) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are combined in declaration order with the multiplier 31, so the hash matches
        // equals.
        var result = cardLastDigits.hashCode()
        result = 31 * result + verifoneCardScheme.hashCode()
        result = 31 * result + tokenId.hashCode()
        return result
    }

    override fun toString(): String {
        // The text begins with "RegisterResult", not the class name.
        return "RegisterResult(cardLastDigits=$cardLastDigits, verifoneCardScheme=$verifoneCardScheme, tokenId=$tokenId)"
    }


}
