/*
 * Saves low balance alert settings. The request is first built from the given settings, then sent
 * through the API's setAutoTopUp call. The API call starts only after the request is built, and
 * errors from either step reach the subscriber.
 */
package com.fenbelix.edf.lowbalancealert

import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.user.remote.EdfApi
import io.reactivex.Single
import javax.inject.Inject

class SetLowBalanceAlertService @Inject constructor(
    private val userDataSource: EdfApi,
    private val setLowBalanceAlertRequestUseCase: SetLowBalanceAlertRequestUseCase
) {

    fun setLowBalanceAlert(lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>): Single<SetAutoTopUpOrLbaResponse> =
        setLowBalanceAlertRequestUseCase.buildSetLowBalanceAlertRequest(lowBalanceAlertArrayList)
            .flatMap { setAutoTopUpRequest ->
                userDataSource.setAutoTopUp(setAutoTopUpRequest)
            }
}
