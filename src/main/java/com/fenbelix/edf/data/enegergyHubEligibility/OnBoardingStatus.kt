/*
 * Defines a fixed set of onboarding status constants, including UNKNOWN.
 */
package com.fenbelix.edf.data.enegergyHubEligibility

enum class OnBoardingStatus {
    UR, IP, FO, NE, EC, UNKNOWN
}
