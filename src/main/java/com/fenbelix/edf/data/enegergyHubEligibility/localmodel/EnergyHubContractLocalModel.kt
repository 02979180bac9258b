/*
 * Holds one contract's flags and text fields; dates stay unparsed strings, so any date comparison
 * needs the caller to parse them first.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.localmodel

data class EnergyHubContractLocalModel(
	val consent: String,
	val consentDateChange: String,
	val contract: String,
	val division: String,
	val hasYearlyConsumptionData: Boolean,
	val isMultiRegister: Boolean,
	val isSmart: Boolean,
	val moveOutDate: String,
	val smartActivationDate: String,
)
