/*
 * Emits true only when the fetched eligibility result is not smart data vis eligible and its
 * onboarding status is EC; otherwise false.
 */
package com.fenbelix.edf.energyhub.eligibility

import com.fenbelix.edf.data.enegergyHubEligibility.OnBoardingStatus
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.di.network.client.EnergyHubEligibilityUseCase
import io.reactivex.Single
import javax.inject.Inject

class EnergyHubNotEligibleCheck @Inject constructor(
    private val getEnergyHubEligibleData: EnergyHubEligibilityUseCase
) {
    fun checkNotEligible(): Single<Boolean> {
        // Blocks the subscribing thread until the eligibility result is fetched.
        return Single.fromCallable {
            // If the fetch fails or returns another type, the error is thrown here and delivered
            // as the Single's error.
            val energyHubEligibilityLocalModel = getEnergyHubEligibleData.fetchEnergyHubResult().blockingGet() as EnergyHubResultLocalModel
            // A missing result or flag counts as false, so the whole check is false.
            val isNotSmartDataVisEligible = energyHubEligibilityLocalModel.result?.isSmartDataVisEligible?.not() ?: false
            val isOnBoardingNotStarted = energyHubEligibilityLocalModel.result?.onBoardingStatus == OnBoardingStatus.EC
            isNotSmartDataVisEligible && isOnBoardingNotStarted
        }
    }
}
