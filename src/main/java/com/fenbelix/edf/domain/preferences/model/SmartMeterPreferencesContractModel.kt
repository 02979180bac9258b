/*
 * Consent for one contract and division; each field is a String defaulting to empty.
 */
package com.fenbelix.edf.domain.preferences.model

class SmartMeterPreferencesContractModel(
        val contract: String = "",
        val division: String = "",
        val consent: String = ""
)
