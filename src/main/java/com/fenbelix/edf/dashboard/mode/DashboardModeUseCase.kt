/*
 * Picks one of four dashboard modes from two eligibility checks. Both checks are resolved
 * synchronously on the calling thread before any Single is built, so the returned Single only
 * wraps an answer already known.
 */
package com.fenbelix.edf.dashboard.mode

import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.payg.PaygAccountChecker
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import io.reactivex.Single
import javax.inject.Inject

class DashboardModeUseCase @Inject constructor(
    private val isPaygEligibleUseCase: PaygAccountChecker,
    private val isEnergyHubEligibleUseCase: SmartDataVisEligibility
) {

    fun resolveDashboardMode(): Single<DashBoardFragment.DashboardMode> {
        // blockingGet waits for the check to emit, and an error from either check is thrown here
        // rather than delivered through the returned Single.
        val isPaygEligible = isPaygEligibleUseCase.hasPaygAccounts().blockingGet()

        val isEnergyHubEligible = isEnergyHubEligibleUseCase.checkSmartDataVisEligible().blockingGet()

        // For example, PAYG true with energy hub false gives PAYG, and both false gives DEFAULT.
        return when (isPaygEligible) {
            true -> when (isEnergyHubEligible) {
                true -> Single.just(DashBoardFragment.DashboardMode.PAYG_WITH_ENERGY_HUB)
                false -> Single.just(DashBoardFragment.DashboardMode.PAYG)
            }
            false -> when (isEnergyHubEligible) {
                true -> Single.just(DashBoardFragment.DashboardMode.ENERGY_HUB)
                false -> Single.just(DashBoardFragment.DashboardMode.DEFAULT)
            }
        }
    }
}
