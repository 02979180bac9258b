/*
 * Groups customer, account, card number, card type and token ID into one request.
 */
package com.fenbelix.edf.data.remote.model.request.payment

data class CardDeleteRequest(
    val customerID: String,
    val account: String,
    val cardNumber: String,
    val cardType: String,
    val tokenID: String
)
