/*
 * Wraps an outcome string and an optional result, null by default.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.response

data class EnergyHubEligibilityResponse(
    val outcome: String,
    val result: EnergyHubEligibilityResult? = null
)
