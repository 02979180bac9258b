/*
 * Pairs an account identifier with the outcome text returned for it.
 */
package com.fenbelix.edf.data.remote.model.request.payment

data class PreferencesAccount(
    val outcome: String,
    val account: String
)
