/*
 * Carries a revert outcome; ResponseConverter sets success when txnresult is REJECTED.
 */
package com.fenbelix.edf.data.remote.verifone.response

data class RevertTransactionResponse(
    val success: Boolean
)
