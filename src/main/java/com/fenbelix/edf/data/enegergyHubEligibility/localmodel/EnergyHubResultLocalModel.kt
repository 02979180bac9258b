/*
 * Pairs an outcome string with an eligibility model that stays null unless one is supplied.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.localmodel

class EnergyHubResultLocalModel(
	val outcome: String,
	val result: EnergyHubEligibilityModel? = null,
)
