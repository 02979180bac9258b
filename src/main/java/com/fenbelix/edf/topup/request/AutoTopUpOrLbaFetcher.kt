/*
 * Builds the auto top-up or low balance alert request for one fuel type, then hands it to
 * GetAutoTopUpRepository, whose result it returns.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.payg.topup.GetAutoTopUpRepository
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaLocalModel
import io.reactivex.Single
import javax.inject.Inject

class AutoTopUpOrLbaFetcher @Inject constructor(
    private val getAutoTopUpRepository: GetAutoTopUpRepository,
    private val getAutoTopUpRequestUseCase: GetAutoTopUpOrLbaRequestUseCase
) {
    fun fetchAutoTopUpOrLba(fuelType: FuelTypeLocal): Single<GetAutoTopUpOrLbaLocalModel> {
        // An error while building the request ends the Single before the repository is called.
        return getAutoTopUpRequestUseCase.getAutoTopUpOrLba(fuelType)
            .flatMap { getAutoTopUpRepository.getAutoTopUpOrLba(it) }
    }
}
