/*
 * Carries the account list plus the multi-MPAN flag, smart data eligibility and onboarding status.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.response

data class EnergyHubEligibilityResult(
    val accounts: List<Account>,
    val isMultiMPAN: Boolean,
    val isSmartDataVisEligible: Boolean,
    val onBoardingStatus: String
)
