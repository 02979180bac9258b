/*
 * Resets the repository's contract state as soon as the method is called, before any subscription;
 * the returned Single just emits Unit.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.PremiseRepository
import io.reactivex.Single
import javax.inject.Inject

class ResetContractStatusUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository
) {
    fun resetContractStatus(): Single<Unit> {
        premiseRepository.resetState()
        return Single.just(Unit)
    }
}
