/*
 * Thin injectable wrapper that returns the repository's premise Single as it is, adding no mapping
 * or caching of its own.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Observable
import javax.inject.Inject

class PremiseResultSource @Inject constructor(
    private val premiseRepository: PremiseRepository
) {

  fun fetchPremiseResults(): io.reactivex.Single<PremiseResultUIModel> = premiseRepository.getPremises()

}
