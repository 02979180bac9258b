/*
 * Carries a confirmation outcome; ResponseConverter sets success when txnresult is CONFIRMED.
 */
package com.fenbelix.edf.data.remote.verifone.response

data class ConfirmTransactionResponse(
    val success: Boolean,
    val authCode: String
)
