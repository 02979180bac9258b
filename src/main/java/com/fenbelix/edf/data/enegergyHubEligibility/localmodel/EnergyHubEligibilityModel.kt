/*
 * Bundles the account models with two Boolean flags and an OnBoardingStatus; as a plain class
 * rather than data class, it compares by identity.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.localmodel

import com.fenbelix.edf.data.enegergyHubEligibility.OnBoardingStatus

class EnergyHubEligibilityModel(
	val accounts: List<EnergyHubAccountLocalModel>,
	val isMultiMPAN: Boolean,
	val isSmartDataVisEligible: Boolean,
	val onBoardingStatus: OnBoardingStatus,
)
