/*
 * Stores the chosen premise index in the premise repository, deferred until the returned Single is
 * subscribed, which then emits Unit.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single
import javax.inject.Inject

class PremiseSelectUseCase @Inject constructor(private val premiseRepository: PremiseRepository){

    fun selectPremise(premiseIndex: Int):Single<Unit> {
        return Single.fromCallable {
            premiseRepository.setSelectedPremiseIndex(premiseIndex)
        }
    }

}
