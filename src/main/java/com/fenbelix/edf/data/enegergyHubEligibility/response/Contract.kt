/*
 * Describes one contract's consent, smart-meter and consumption flags, with every date kept as a
 * plain string.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.response

data class Contract(
    val consent: String,
    val consentDateChange: String,
    val contract: String,
    val division: String,
    val hasYearlyConsumptionData: Boolean,
    val isMultiRegister: Boolean,
    val isSmart: Boolean,
    val moveOutDate: String,
    val smartActivationDate: String
)
