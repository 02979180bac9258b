/*
 * Top of the smart meter preferences tree: it holds the customer and update process, then
 * accounts, each holding contracts.
 */
package com.fenbelix.edf.domain.preferences.model

class SmartMeterPreferencesModel(
        var customerID: String = "",
        val updateProcess: String = "",
        val accounts: List<SmartMeterPreferencesAccountModel> = emptyList()
)
