/*
 * Immutable result holding a success flag, token id, card scheme and a CardLastDigits value.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

data class RegisterCardResponse(
    val success: Boolean,
    val tokenId: String,
    val cardScheme: String,
    val lastDigits: CardLastDigits
)
