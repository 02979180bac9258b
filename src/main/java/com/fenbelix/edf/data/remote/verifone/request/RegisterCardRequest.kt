/*
 * Immutable card registration request; every field, including issueNumber, is a required, non-null
 * string.
 */
package com.fenbelix.edf.data.remote.verifone.request

data class RegisterCardRequest(
    val merchantReference: String,
    val cardNumber: String,
    val expiryDate: String,
    val issueNumber: String,
    val tokenExpirationDate: String,
)
