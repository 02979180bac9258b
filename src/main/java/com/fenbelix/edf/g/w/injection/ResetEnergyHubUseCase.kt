/*
 * Clears the premise selection as soon as the method is called, not on subscription, then returns
 * a Single that simply emits Unit.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single
import javax.inject.Inject

class ResetEnergyHubUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository
) {

    fun resetEnergyHubEligibility(): Single<Unit> {
        premiseRepository.clearPremiseSelection()
        return Single.just(Unit)
    }

}
