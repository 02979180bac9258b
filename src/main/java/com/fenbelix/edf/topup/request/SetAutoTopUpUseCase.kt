/*
 * Builds the save request for the given auto top-up settings with SetAutoTopUpRequestUseCase, then
 * sends it through the remote API's setAutoTopUp and returns its response.
 */
package com.fenbelix.edf.topup.request

import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.user.remote.EdfApi as RemoteApi
import io.reactivex.Single
import javax.inject.Inject

class SetAutoTopUpUseCase @Inject constructor(
    private val remoteSource: RemoteApi,
    private val setAutoTopUpRequestUseCase: SetAutoTopUpRequestUseCase
) {
    fun setAutoTopUp(autoTopupArrayList: ArrayList<AdhocAutoTopUp>)
            : Single<SetAutoTopUpOrLbaResponse> {

        // The API call runs only after the request has been built.
        return setAutoTopUpRequestUseCase.createSetAutoTopUpRequest(autoTopupArrayList)
            .flatMap { remoteSource.setAutoTopUp(it) }
    }
}
