package com.fenbelix.edf.data.remote.model.request.preferences

/**
 * This model is to used pass request payload for create/update smart meter preferences
 */
data class SmartMeterPreferencesSaveRequest(
    var customerID: String = "",
    val updateProcess: String = "",
    val accounts: List<SmartMeterPreferencesAccountSaveRequestModel> = listOf()
)
