/*
 * Links one account number to its list of smart meter contract consents.
 */
package com.fenbelix.edf.domain.preferences.model

class SmartMeterPreferencesAccountModel(
        val account: String = "",
        val contracts: List<SmartMeterPreferencesContractModel> = emptyList()
)
