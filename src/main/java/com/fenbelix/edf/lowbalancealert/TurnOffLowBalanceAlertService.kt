/*
 * Turns off the low balance alert for one fuel type. The request builder's result is sent through
 * the API's setAutoTopUpOrLba call, a different method from the setAutoTopUp call used when saving
 * alerts. The API call waits for the request, and an error from either step ends the Single.
 */
package com.fenbelix.edf.lowbalancealert

import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.user.remote.EdfApi
import com.fenbelix.edf.fuel.FuelType
import io.reactivex.Single
import javax.inject.Inject

class TurnOffLowBalanceAlertService @Inject constructor(
    private val remoteSource: EdfApi,
    private val turnOffLowBalanceAlertRequestUseCase: TurnOffLowBalanceAlertRequestUseCase
) {
    fun turnOffLowBalanceAlert(
        fuelTypeUi: FuelType,
        lowBalanceThreshold: String
    ): Single<SetAutoTopUpOrLbaResponse> {
        return turnOffLowBalanceAlertRequestUseCase.buildTurnOffLowBalanceAlertRequest(
            fuelTypeUi,
            lowBalanceThreshold
        ).flatMap { setAutoTopUpRequest ->
            remoteSource.setAutoTopUpOrLba(setAutoTopUpRequest)
        }
    }
}
