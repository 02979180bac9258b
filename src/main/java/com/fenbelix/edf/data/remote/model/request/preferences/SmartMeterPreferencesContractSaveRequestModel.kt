package com.fenbelix.edf.data.remote.model.request.preferences

/**
This model is to used pass contract selection for create/update smart meter preference data
 */
data class SmartMeterPreferencesContractSaveRequestModel(
    val contract: String = "",
    val division: String = "",
    val consent: String = ""
)
