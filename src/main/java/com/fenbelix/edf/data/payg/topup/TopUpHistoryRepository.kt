/*
 * Loads top-up history from the remote API and converts the response into a local model with the
 * injected mapper. The request and the mapping are chained into one Single.
 */
package com.fenbelix.edf.data.payg.topup

import com.fenbelix.edf.data.remote.model.request.topup.TopUpHistoryRequest
import com.fenbelix.edf.topup.TopUpHistoryMapper
import com.fenbelix.edf.topup.local.TopUpHistoryLocalModel
import com.fenbelix.edf.user.remote.EdfApi
import io.reactivex.Single
import javax.inject.Inject

class TopUpHistoryRepository @Inject constructor(
    private val remoteSource: EdfApi,
    private val topUpHistoryResponseToLocalModelMapper: TopUpHistoryMapper
   ) : TopUpHistoryRepositoryType {
    override fun getTopUpHistory(topUpHistoryRequest: TopUpHistoryRequest): Single<TopUpHistoryLocalModel> {

        // The mapper runs only when the call succeeds. Any request failure, or any mapper
        // exception, ends the Single with an error.
        return remoteSource.getTopUpHistory(topUpHistoryRequest)
                .map(topUpHistoryResponseToLocalModelMapper::map)


    }


}
