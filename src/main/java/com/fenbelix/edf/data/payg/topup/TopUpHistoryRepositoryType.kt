/*
 * Declares the contract for loading top-up history as one asynchronous local model.
 */
package com.fenbelix.edf.data.payg.topup

import com.fenbelix.edf.data.remote.model.request.topup.TopUpHistoryRequest
import com.fenbelix.edf.topup.local.TopUpHistoryLocalModel
import io.reactivex.Single

interface TopUpHistoryRepositoryType {
    fun getTopUpHistory(topUpHistoryRequest:TopUpHistoryRequest): Single<TopUpHistoryLocalModel>
}
