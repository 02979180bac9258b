/*
 * Translates a two-letter onboarding code into the OnBoardingStatus enum; matching is exact and
 * case-sensitive, and any other string maps to UNKNOWN.
 */
package com.fenbelix.edf.di.network.interceptor

import com.fenbelix.edf.data.enegergyHubEligibility.OnBoardingStatus
import javax.inject.Inject

class OnBoardingStatusMapper @Inject constructor() {
    fun toOnBoardingStatus(onBoarding: String): OnBoardingStatus {
        return when (onBoarding) {
            "NE" -> OnBoardingStatus.NE
            "IP" -> OnBoardingStatus.IP
            "FO" -> OnBoardingStatus.FO
            "EC" -> OnBoardingStatus.EC
            "UR" -> OnBoardingStatus.UR
            else -> OnBoardingStatus.UNKNOWN
        }
    }
}
