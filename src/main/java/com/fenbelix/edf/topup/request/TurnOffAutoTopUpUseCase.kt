/*
 * Turns off auto top-up for one fuel type by building the request with
 * TurnOffAutoTopUpRequestUseCase and sending it through the remote API's setAutoTopUpOrLba, then
 * returns its response.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.user.remote.EdfApi as RemoteApi
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import io.reactivex.Single
import javax.inject.Inject

class TurnOffAutoTopUpUseCase @Inject constructor(
    private val remoteSource: RemoteApi,
    private val turnOffAutoTopUpRequestUseCase: TurnOffAutoTopUpRequestUseCase
) {
    fun turnOffAutoTopUp(fuelTypeLocal: FuelTypeLocal, lowBalanceThreshold: String)
            : Single<SetAutoTopUpOrLbaResponse> {

        return turnOffAutoTopUpRequestUseCase.createTurnOffAutoTopUpRequest(
            fuelTypeLocal,
            lowBalanceThreshold
        ).flatMap { remoteSource.setAutoTopUpOrLba(it) }
    }
}
