/*
 * Links a card token, type and text expiry to one customer and several account identifiers.
 */
package com.fenbelix.edf.data.remote.model.request.payment

data class CardSaveRequest(
    val customerID: String,
    val accounts: List<String>,
    val cardNumber: String,
    val cardType: String,
    val tokenID: String,
    val cardExpiry: String
)
