/*
 * Pairs an account with its smart meter contract preferences; both default to empty.
 */
package com.fenbelix.edf.data.remote.model.request.preferences

data class SmartMeterPreferencesAccountSaveRequestModel (
    val account: String = "",
    val contracts: List<SmartMeterPreferencesContractSaveRequestModel> = listOf()
)
